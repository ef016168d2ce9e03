package com.hh.csipsimple.utils;

/**
 * Progress of a long-running button action; a screen implements OnCompleteListener to hear that
 * it has finished.
 */
public class ProgressGenerator {

    public interface OnCompleteListener {
        void onComplete();
    }
}
