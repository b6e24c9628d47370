/*
 * The getter always returns the same MutableLiveData, so screens sharing this view model post to
 * and observe one instance.
 */
package net.duohuo.magappx.collection.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Posting a value to refresh makes the user's collection list reload.
 */
public class CollectionCreateViewModel extends ViewModel {
    private final MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    public MutableLiveData<Boolean> getRefresh() {
        return refresh;
    }
}
