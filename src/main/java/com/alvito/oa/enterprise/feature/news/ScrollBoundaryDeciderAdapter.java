/*
 * Concrete subclass of the library's simple boundary decider, so callers can override single
 * checks anonymously.
 */
package com.alvito.oa.enterprise.feature.news;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider implements ScrollBoundaryDecider {

}
