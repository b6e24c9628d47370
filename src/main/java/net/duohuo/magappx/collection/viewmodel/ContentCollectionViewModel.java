/*
 * Sort and orderType are observable, so both screens react when either changes; the collection id
 * is a plain field that callers set and read.
 */
package net.duohuo.magappx.collection.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the collection detail and its content list: the collection id, the sort ("desc"/"asc")
 * and the display (orderType 1 list, anything else grid).
 */
public class ContentCollectionViewModel extends ViewModel {
    private final MutableLiveData<String> sort = new MutableLiveData<>();
    private final MutableLiveData<Integer> orderType = new MutableLiveData<>();
    /**
     * This is not LiveData, so changing it notifies nobody, and getCollectionId returns null until
     * a caller sets it.
     */
    private String collectionId;

    public MutableLiveData<String> getSort() {
        return sort;
    }

    public MutableLiveData<Integer> getOrderType() {
        return orderType;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
