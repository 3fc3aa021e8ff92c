/*
 * Calls startQuestionList on the common repository with a list id and reports the single
 * QuestionModel it returns; the anonymous StartQuestionListCallback wraps that model in
 * ResponseValues for onSuccess, and on failure passes the repository's code and message to onError
 * unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.QuestionModel;

public class StartQuestionListTask extends UseCase<StartQuestionListTask.RequestValues, StartQuestionListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        // A null request fails at getListId before any repository call is made.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).startQuestionList(requestValues.getListId(), new DataSourceCallbacks.StartQuestionListCallback() {
            @Override
            public void onOk(QuestionModel bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Passed as-is to startQuestionList; nothing here checks it for null or emptiness.
         */
        public String listId;


        public RequestValues(String listId) {

            this.listId = listId;

        }

        public String getListId() {
            return listId;
        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public QuestionModel question;


        public ResponseValues(QuestionModel question) {

            this.question = question;

        }

        /**
         * The QuestionModel reference received in onOk.
         */
        public QuestionModel getQuestion() {
            return question;
        }


    }
}
