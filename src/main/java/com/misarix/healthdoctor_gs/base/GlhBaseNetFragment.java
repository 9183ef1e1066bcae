/*
 * Fragment base whose lazyFetchData does nothing, so subclasses decide what to fetch.
 */
package com.misarix.healthdoctor_gs.base;

public abstract class GlhBaseNetFragment extends GlhBaseFragment {
    @Override
    protected void lazyFetchData() {
    }

}
