/*
 * Sends a report for an article or a comment. The user picks a reason from a radio group and may
 * add a note, and submit passes both to ComplaintApi together with the ids read from the launching
 * intent. A missing reason stops the submit with a toast. A success shows the server's message and
 * closes the screen, while a failure only shows its message so the user can try again.
 */
package com.dorrilor.zgtt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.entity.BdSearchBean;
import com.dorrilor.zgtt.proconfig.ComplaintApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;

/**
 * Report screen: reports an article ("type" article) or a comment (comment, comment_two) with a
 * chosen reason and an optional note, through ComplaintApi (newmobile/complain.action).
 * Extras (top level): "id" the article, "commentid" the comment, "type".
 */
public class JuBaoActivity extends BaseActivity {

    /**
     * Ids as passed in the intent; either may be null or the literal "null", and submit turns both
     * cases into an empty string.
     */
    private String artId;
    private String commentId;
    private RadioGroup reasonGroup;
    private EditText noteInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_jubao);
        artId = getIntent().getStringExtra("id");
        commentId = getIntent().getStringExtra("commentid");
        reasonGroup = (RadioGroup) findViewById(R.id.c_jubao_reasons);
        noteInput = (EditText) findViewById(R.id.c_jubao_note);
        findViewById(R.id.c_jubao_back).setOnClickListener(this);
        findViewById(R.id.c_jubao_submit).setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() == R.id.c_jubao_back) {
            finish();
        } else if (v.getId() == R.id.c_jubao_submit) {
            submit();
        }
    }

    private void submit() {
        // With nothing checked the group reports -1 as its checked id, findViewById finds no view
        // and checked is null, so the reason check below also covers the empty case.
        RadioButton checked = (RadioButton) findViewById(reasonGroup.getCheckedRadioButtonId());
        if (checked == null) {
            DeviceUtils2.showToast("请选择举报原因");
            return;
        }
        // "null" is what the navigator writes for a missing id; the API leaves empty ids out
        String art = TextUtils.isEmpty(artId) || "null".equals(artId) ? "" : artId;
        String comment = TextUtils.isEmpty(commentId) || "null".equals(commentId) ? "" : commentId;
        // The reason sent is the checked button's label text, not its id; the note may be an empty
        // string.
        ComplaintApi.submitComplaint(checked.getText().toString(), art, comment, noteInput.getText().toString(),
                new ComplaintApi.ComplaintCallback() {
                    @Override
                    public void onSuccess11(BdSearchBean data) {
                        DeviceUtils2.showToast(data.getRtn_msg());
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        DeviceUtils2.showToast(msg);
                    }
                });
    }
}
