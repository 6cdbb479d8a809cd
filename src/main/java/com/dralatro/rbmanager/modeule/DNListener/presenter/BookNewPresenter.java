/*
 * Issues four book-catalogue requests through the API service inherited from BasePresenter and
 * sends each outcome to an IBookNewView. Every public method passes one observable and an
 * anonymous Subscriber to addSubscription. onNext forwards the parsed model to the matching view
 * callback, onError prints and logs the exception and then calls the view's onError with a fixed
 * code, and onCompleted does nothing. The codes are 1 for grouped books, 2 for the book list, 3
 * for edition names and 4 for sections, so the view tells failures apart only by that number.
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class BookNewPresenter extends BasePresenter<IBookNewView> {
    public BookNewPresenter(IBookNewView mView) {
        super(mView);
    }

    public void getBookGrouped(Map<String, Object> map) {
        // The request map is passed through unchanged; nothing here checks or adds keys.
        addSubscription(mApiService.getBookGrouped(map), new Subscriber<BookGroupedModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks a failed grouped-books request; the view gets the Throwable itself,
                // not just its logged message.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(BookGroupedModel bookModel) {
                mView.onGetBookGroupedSuccess(bookModel);
            }
        });
    }

    /**
     * isRefresh is captured by the subscriber and handed back with the result, so the view learns
     * which mode the call was made in without keeping its own state.
     */
    public void getBookList(Map<String, Object> map, final boolean isRefresh) {
        addSubscription(mApiService.getBookList(map), new Subscriber<BookModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 2);
            }

            @Override
            public void onNext(BookModel bookModel) {
                mView.onGetBookListSuccess(bookModel, isRefresh);
            }
        });
    }

    public void getEditionNames(Map<String, Object> map){
        addSubscription(mApiService.getEditionNames(map), new Subscriber<EditionNamesModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(EditionNamesModel editionNames) {
                mView.onGetEditionNamesSuccess(editionNames);
            }
        });
    }

    public void getBookSection(Map<String, Object> map){
        // Sections come from the API's getBookSectionNew endpoint, and a failure here is reported
        // as code 4.
        addSubscription(mApiService.getBookSectionNew(map), new Subscriber<BookSectionsModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 4);
            }

            @Override
            public void onNext(BookSectionsModel bookSections) {
                mView.onGetBookSectionSuccess(bookSections);
            }
        });
    }
}
