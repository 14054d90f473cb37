package com.dorrilor.zgtt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bdtracker.akr;
import com.bytedance.bdtracker.akv;
import com.dorrilor.zgtt.net.response.V2MineResponseEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Mine menu's rows bind the user and a module, and a module entry opens its link. */
@RunWith(RobolectricTestRunner.class)
public class BMineMenuRowsTest {

    @Test
    public void userRowAndModuleBindAndAnEntryOpensItsLink() {
        String json = "{\"ret\":\"ok\",\"userinfo\":{\"isYK\":1,\"username\":\"reader\",\"usercode\":\"1234\","
                + "\"infoMeSumCashItem\":{\"title\":\"累计\",\"value\":\"1.50\"},\"infoMeCurCashItem\":{\"title\":\"余额\",\"value\":\"0.50\"},"
                + "\"infoMeGoldItem\":{\"title\":\"金币\",\"value\":\"0\"},\"infoMeWalletItem\":{\"title\":\"钱包\"}},"
                + "\"modules\":[{\"item_name\":\"nomal_module\",\"main_title\":\"常用\",\"items\":["
                + "{\"title\":\"足迹\",\"opentype\":\"history\",\"linkUrl\":\"\"},{\"title\":\"帮助\",\"opentype\":\"inweb\",\"linkUrl\":\"http://help.example/\"}]}]}";
        V2MineResponseEntity mine = new Gson().fromJson(json, V2MineResponseEntity.class);
        List<Object> rows = new ArrayList<>();
        rows.add(mine.getUserinfo());
        rows.addAll(mine.getModules());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineMenuAdapter adapter = new MineMenuAdapter(host, rows);
        final List<String> opened = new ArrayList<>();
        adapter.setListener(new MineMenuAdapter.MineMenuListener() {
            @Override
            public void onItemOpen(String openType, String linkurl) {
                opened.add(openType + " " + linkurl);
            }

            @Override
            public void onSubItemOpen(String openType, String linkurl) {
            }

            @Override
            public void onLoginRequired() {
            }
        });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        layout(list);

        akv user = (akv) list.findViewHolderForAdapterPosition(0);
        assertEquals("reader", user.bbF.getText().toString());
        assertEquals(View.VISIBLE, user.bbD.getVisibility());
        akr module = (akr) list.findViewHolderForAdapterPosition(1);
        assertEquals("常用", module.bbm.getText().toString());
        layout(module.bbn);
        assertEquals(2, module.bbn.getAdapter().getItemCount());
        module.bbn.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("inweb http://help.example/", opened.get(0));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
