/*
 * Publishes a new dynamic. commit reads the text, images, coordinates and address from the view
 * and sends them with the logged-in user id through PutDynamicTask. A loading indicator stays up
 * until the result arrives. Success calls onPublished and failure shows the error message; start,
 * onImageSelected and retry do nothing.
 */
package app.dynamic.publish;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.PutDynamicTask;
import app.mvp.BasePresenter;

import com.talrinex.common.util.MD5;
import com.telvito.zhaojiajiao.AppImpl;

import java.util.HashMap;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishContract.View> implements PublishContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void commit() {
        // The indicator shown here is hidden by both callbacks. If the view detaches first,
        // neither callback reaches the view.
        getView().setLoadingVisible(true);
        Map<String, String> params = new HashMap<>();
        String sign = "www.vendor.example/app/dynamic/putDynamic";
        params.put("sign", MD5.getMessageDigest(sign));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        // imgs is the single string the view returns from getImages; this presenter neither builds
        // nor checks it.
        params.put("imgs", getView().getImages());
        params.put("textContent", getView().getTextContent());
        params.put("lng", getView().getLng());
        params.put("lat", getView().getLat());
        params.put("putAddress", getView().getPutAddress());
        UseCaseScheduler.getInstance().execute(new PutDynamicTask(), new PutDynamicTask.RequestValues(params), new UseCase.UseCaseCallback<PutDynamicTask.ResponseValues>() {
            @Override
            public void onSuccess(PutDynamicTask.ResponseValues response) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().onPublished();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showError(errorMessage);
            }
        });
    }

    @Override
    public void onImageSelected(String path, int size) {

    }

    @Override
    public void retry() {

    }
}
