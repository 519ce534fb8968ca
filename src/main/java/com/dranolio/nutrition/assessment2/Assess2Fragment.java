package com.dranolio.nutrition.assessment2;

import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

/**
 * Base of the second assessment's pages. A page hands its answer to Assess2Presenter by posting a
 * PartialInputEvent, which also moves the pager on.
 */
public abstract class Assess2Fragment extends RxFragment {

    /**
     * The answer that the page builds up before posting it.
     */
    protected PartialInputEvent partialInputEvent;

    protected void postPartialInputEvent(PartialInputEvent event) {
        EventBus.getDefault().post(event);
    }
}
