/*
 * Declares the view and presenter for publishing a dynamic: the view supplies text, coordinates,
 * an address and an image string, and learns of a finished publish through onPublished.
 */
package app.dynamic.publish;

import app.mvp.BaseView;
import app.mvp.ViewContracts;

public interface PublishContract {
    interface View extends BaseView, ViewContracts.LoadingView {
        String getTextContent();

        String getLng();

        String getLat();

        String getPutAddress();

        String getImages();

        void addImageUrl(String url);

        void onPublished();
    }

    interface Presenter extends app.mvp.Presenter<View>, ViewContracts.Retryable {
        void commit();

        void onImageSelected(String path, int size);
    }
}
