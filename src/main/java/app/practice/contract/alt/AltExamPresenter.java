/*
 * Ties the alternative practice presenter role to its view through BasePresenter. Every operation,
 * start and retry included, has an empty body.
 */
package app.practice.contract.alt;

import app.mvp.BasePresenter;

public class AltExamPresenter extends BasePresenter<AltPracticeContract.AltPracticeView> implements AltPracticeContract.AltPracticePresenter {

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
