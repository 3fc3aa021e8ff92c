/*
 * Runs the countdown use case with a callback that records every tick, then checks the whole
 * sequence of values, percentages and the single completion flag.
 */
package com.telvito.zhaojiajiao.login;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.UseCase;
import app.core.usecase.CountdownTask;

/** The send-code button's countdown: a tick a step from start down to end, the last one complete. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTaskTest {

    @Test
    public void ticksDownToEndAndCompletesOnce() {
        List<String> ticks = new ArrayList<>();
        CountdownTask task = new CountdownTask();
        task.setCallback(new UseCase.UseCaseCallback<CountdownTask.ResponseValues>() {
            @Override public void onSuccess(CountdownTask.ResponseValues r) {
                ticks.add(r.getNow() + "/" + r.getPercentage() + (r.isComplete() ? " done" : ""));
            }

            @Override public void onError(int code, String message) {
                // Errors go into the same list, so any error makes the equality below fail.
                ticks.add(code + " " + message);
            }
        });
        // Counting from 3000 down to 0 in steps of 1000 gives four ticks. The expected percentage
        // is the share of the span already covered, rounded down, so 1000 of 3000 gives 33.
        task.executeUseCase(new CountdownTask.RequestValues(3000, 0, 1000, true));
        // Checked right after executeUseCase returns, so all four ticks must have been delivered
        // by then.
        assertEquals(List.of("3000/0", "2000/33", "1000/66", "0/100 done"), ticks);
    }
}
