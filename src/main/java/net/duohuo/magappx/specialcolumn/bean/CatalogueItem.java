/*
 * Holds only the lesson title that CatalogueDataView numbers and shows.
 */
package net.duohuo.magappx.specialcolumn.bean;

/**
 * One lesson of a course catalogue.
 */
public class CatalogueItem {
    public String title;
}
