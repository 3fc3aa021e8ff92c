package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.upload.UploadRemoteDataSource;
import com.talrinex.data.common.upload.UploadRepository;

/**
 * Uploads the file at the request's path as the request's type. The data source's reply string is handed
 * back unchanged as the result.
 */
public class UploadUseCase extends UseCase<UploadUseCase.UploadRequest, UploadUseCase.UploadResponse> {

    @Override
    public void executeUseCase(final UploadRequest requestValues) {
        // Errors pass straight through with the data source's code and message. Nothing is retried
        // or stored locally.
        UploadRepository.getInstance(UploadRemoteDataSource.getInstance())
                .request(requestValues.getType(), requestValues.getPath(), new DataSourceCallbacks.StringCallback() {
                    @Override
                    public void onError(int code, String error) {
                        getCallback().onError(code, error);
                    }

                    @Override
                    public void onOk(String info) {
                        getCallback().onSuccess(new UploadResponse(info));
                    }
                });
    }

    public static class UploadRequest implements UseCase.RequestValues {
        public String type;
        public String path;

        public UploadRequest(String type, String path) {
            this.type = type;
            this.path = path;
        }

        /**
         * The getters read the public fields directly, so passing a null request throws where
         * they are called.
         */
        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }

    public static class UploadResponse implements UseCase.ResponseValues {
        public String result;

        public UploadResponse(String result) {
            this.result = result;
        }

        public String getResult() {
            return result;
        }
    }
}
