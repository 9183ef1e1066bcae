/*
 * A list fragment that loads no data, sets no adapter and handles no row clicks; only the empty
 * state gets its own image and text.
 */
package com.misarix.healthdoctor_gs.fragment;

import com.misarix.healthdoctor_gs.R;

public class ReservationMessageFragment extends BaseListFragment
{
    @Override
    public void setAdapter()
    {
    }

    @Override
    void getData()
    {

    }

    @Override
    void setItemClick()
    {

    }

    @Override
    void setEmptyText()
    {
        // The base defaults run first, then this fragment's image and text replace them.
        super.setEmptyText();
        iv_empty.setImageResource(R.mipmap.reservation_message_empty);
        tv_empty.setText("暂无预约消息");
    }
}
