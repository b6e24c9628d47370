/*
 * Shows title and description fields filled from the extras. On save it builds a bean, checks the
 * title, and sends it to be created or edited depending on whether an id came in. The server's id
 * is written into the bean before it is returned, so the caller gets an id even for a new
 * collection.
 */
package net.duohuo.magappx.collection;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Creates a collection, or edits the one given by the id/name/des/cover extras; returns RESULT_OK
 * with the saved CollectionCreateBean under "bean".
 */
public class CollectionCreateActivity extends MagBaseActivity {
  @Extra(def = "")
  String id;
  @Extra(def = "")
  String name;
  @Extra(def = "")
  String des;
  @Extra(def = "")
  String cover;

  EditText titleV;
  EditText desV;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection_create);
    // An empty id (the default) means creating; any other id means editing.
    setTitle(TextUtils.isEmpty(id) ? "创建合集" : "编辑合集");
    titleV = findViewById(R.id.title);
    desV = findViewById(R.id.des);
    titleV.setText(name);
    desV.setText(des);
    findViewById(R.id.save).setOnClickListener(v -> save());
  }

  void save() {
    final CollectionCreateBean bean = new CollectionCreateBean();
    // An empty id becomes null so the branch below, and whoever receives the bean, can test for a
    // new collection with a null check.
    bean.id = TextUtils.isEmpty(id) ? null : id;
    // Trimmed, so a title of only spaces counts as empty and is refused.
    bean.collectionTitle = titleV.getText().toString().trim();
    bean.collectionDes = desV.getText().toString().trim();
    // The cover is passed through as received; this screen has no field to change it.
    bean.coverId = cover;
    if (TextUtils.isEmpty(bean.collectionTitle)) {
      showToast("请输入合集名称");
      return;
    }
    Task<Result> task = new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (!result.success()) {
          showToast("保存失败");
          return;
        }
        // Taken from the response for both create and edit, replacing any id that was sent.
        bean.id = result.json().getString("id");
        setResult(RESULT_OK, new Intent().putExtra("bean", bean));
        finish();
      }
    };
    if (bean.id == null) {
      OperationHelper.createCollect(bean, task);
    } else {
      OperationHelper.editCollect(bean, task);
    }
  }
}
