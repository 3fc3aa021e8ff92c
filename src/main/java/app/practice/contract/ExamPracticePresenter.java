/*
 * Binds the practice presenter role to a PracticeView through BasePresenter. Saving, committing,
 * retrying and starting all return without doing anything.
 */
package app.practice.contract;

import app.mvp.BasePresenter;

public class ExamPracticePresenter extends BasePresenter<PracticeContract.PracticeView> implements PracticeContract.PracticePresenter {

    @Override
    public void saveAnswer(String topicId, int answer) {

    }

    @Override
    public void commit() {

    }

    @Override
    public void retry() {

    }

    @Override
    public void start() {

    }
}
