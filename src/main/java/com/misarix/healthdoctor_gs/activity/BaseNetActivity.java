/*
 * Base for screens that have no title bar and that reload their network data through refresh().
 */
package com.misarix.healthdoctor_gs.activity;

/**
 * 没有标题栏、数据来自网络的界面：refresh() 重新加载数据
 */
public abstract class BaseNetActivity extends BaseActivity {

    public abstract void refresh();
}
