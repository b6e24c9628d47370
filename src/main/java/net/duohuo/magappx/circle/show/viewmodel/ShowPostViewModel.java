/*
 * Keeps the post's chosen collection in LiveData so it survives configuration changes and can be
 * observed. The FACTORY passes in the starting collection, because the model has no no-argument
 * constructor.
 */
package net.duohuo.magappx.circle.show.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.magappx.collection.bean.CollectionCreateBean;

/**
 * State of the show being posted: the collection it goes into.
 */
public class ShowPostViewModel extends ViewModel {
    private final MutableLiveData<CollectionCreateBean> collectionBean;

    public ShowPostViewModel(CollectionCreateBean bean) {
        collectionBean = new MutableLiveData<>(bean);
    }

    public MutableLiveData<CollectionCreateBean> getCollectionBean() {
        return collectionBean;
    }

    /** Creates the view model with the collection the post starts with. */
    public static class FACTORY implements ViewModelProvider.Factory {
        private final CollectionCreateBean bean;

        public FACTORY(CollectionCreateBean bean) {
            this.bean = bean;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a ShowPostViewModel, so this factory should
            // only be asked for that class. The unchecked cast does not check this.
            return (T) new ShowPostViewModel(bean);
        }
    }
}
