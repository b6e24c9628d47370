/*
 * Immutable: both fields are final and set only in the constructors, so a choice cannot change
 * after it is made.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * One choice of a DropdownButton: the name it shows and the id it stands for (null for the "all"
 * choice).
 */
public class DropBean {
    private final String name;
    private final String id;

    public DropBean(String name) {
        this(name, null);
    }

    public DropBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
