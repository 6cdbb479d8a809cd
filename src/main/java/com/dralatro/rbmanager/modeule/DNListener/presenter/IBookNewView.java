/*
 * Callbacks BookNewPresenter drives: each success method receives the parsed response of one
 * request, and onError receives the failure with a code from 1 to 4 naming the failed request.
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;

public interface IBookNewView {
    void onGetBookGroupedSuccess(BookGroupedModel bookModel);
    /**
     * The boolean is the isRefresh flag given to getBookList, returned unchanged.
     */
    void onGetBookListSuccess(BookModel bookModel, boolean isRefesh);
    void onGetEditionNamesSuccess(EditionNamesModel editionNames);
    void onGetBookSectionSuccess(BookSectionsModel bookSections);
    void onError(Throwable e, int tpye);
}
