/*
 * Pairs a mock-practice presenter, which saves per-topic answers, commits and can retry, with a
 * view that reports loading, messages and a successful save. It also supplies the topic id and
 * answer.
 */
package app.practice.contract;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

/**
 * 模拟练习
 */
public interface PracticeContract {

    interface PracticePresenter extends Presenter<PracticeView>, ViewContracts.Retryable {
        /**
         * 提交答案
         */
        void saveAnswer(String topicId, int answer);

        /**
         * Separate from saveAnswer, which takes one topic's answer at a time.
         */
        void commit();
    }

    interface PracticeView extends BaseView, ViewContracts.LoadingView {
        void showMessage(String msg);

        String getTopicId();

        /**
         * 提交成功
         */
        void onSaved();

        String getAnswer();
    }

}
