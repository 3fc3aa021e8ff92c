/*
 * Fetches the optimizing tutor list from the common repository by handing only an anonymous
 * OptimizingTutorCallback to OptimizingTutorList; a List<OptimizingTutorModel> result is wrapped
 * in ResponseValues for onSuccess, and an error's code and message reach onError unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.OptimizingTutorModel;

import java.util.List;

/**
 * Loads the optimizing tutor list. The call takes no parameters, so executeUseCase never reads the request.
 */
public class OptimizingTutorListTask extends UseCase<OptimizingTutorListTask.RequestValues, OptimizingTutorListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).OptimizingTutorList(new DataSourceCallbacks.OptimizingTutorCallback() {
            @Override
            public void onOk(List<OptimizingTutorModel> bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    /**
     * An empty request type that binds the UseCase request parameter and holds no fields.
     */
    public static class RequestValues implements UseCase.RequestValues {

        public RequestValues() {

        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public List<OptimizingTutorModel> tutors;


        public ResponseValues(List<OptimizingTutorModel> tutors) {

            this.tutors = tutors;

        }

        /**
         * The list reference the repository passed to onOk.
         */
        public List<OptimizingTutorModel> getTutors() {
            return tutors;
        }


    }
}
