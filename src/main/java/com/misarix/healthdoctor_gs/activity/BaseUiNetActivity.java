/*
 * Base for screens that have the title bar and that reload their network data through refresh().
 */
package com.misarix.healthdoctor_gs.activity;

/**
 * 带标题栏、数据来自网络的界面：refresh() 重新加载数据
 */
public abstract class BaseUiNetActivity extends BaseUiActivity {

    public abstract void refresh();
}
