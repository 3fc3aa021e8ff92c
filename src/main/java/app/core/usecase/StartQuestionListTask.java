package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.QuestionModel;

/**
 * Starts a question list by its id and reports the returned QuestionModel.
 */
public class StartQuestionListTask extends UseCase<StartQuestionListTask.Request2, StartQuestionListTask.Response2> {

    @Override
    public void executeUseCase(Request2 requestValues) {

        // A null request fails at getListId before any repository call is made.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).startQuestionList(requestValues.getListId(), new DataSourceCallbacks.StartQuestionListCallback() {
            @Override
            public void onOk(QuestionModel bean) {
                getCallback().onSuccess(new Response2(bean));
            }

            @Override
            public void onError(int code, String msg) {
                // Error code and message are forwarded unchanged.
                getCallback().onError(code, msg);
            }
        });
    }


    public static class Request2 implements UseCase.RequestValues {

        public String listId;


        public Request2(String listId) {

            // The id is stored without any check.
            this.listId = listId;

        }

        public String getListId() {
            return listId;
        }


    }



    public static class Response2 implements UseCase.ResponseValues {

        public QuestionModel question;


        public Response2(QuestionModel question) {

            this.question = question;

        }

        public QuestionModel getQuestion() {
            return question;
        }


    }
}
