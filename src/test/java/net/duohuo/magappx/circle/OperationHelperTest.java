package net.duohuo.magappx.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OperationHelperTest extends StubServerTest {

    @Before
    public void login() {
        Ioc.get(UserPreference.class).save("1", "token1");
    }

    static class Wait extends Task<Result> {
        Result got;

        @Override
        public void onResult(Result result) {
            got = result;
        }

        Result await() {
            waitFor(() -> got != null);
            return got;
        }
    }

    static Result call(java.util.function.Consumer<Task<Result>> op) {
        Wait w = new Wait();
        op.accept(w);
        return w.await();
    }

    JSONObject collection(String id) {
        for (Object o : server.table("collections")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    @Test
    public void collectionCallsChangeTheStoredCollections() {
        CollectionCreateBean bean = new CollectionCreateBean();
        bean.collectionTitle = "湖边";
        bean.collectionDes = "晨跑";
        bean.coverId = "9";
        String id = call(t -> OperationHelper.createCollect(bean, t)).json().getString("id");
        assertEquals("湖边", collection(id).getString("name"));
        bean.id = id;
        bean.collectionTitle = "湖边晨跑";
        assertTrue(call(t -> OperationHelper.editCollect(bean, t)).success());
        assertEquals("湖边晨跑", collection(id).getString("name"));
        call(t -> OperationHelper.serialOrFinish(id, "2", t));
        assertEquals("2", collection(id).getString("status"));
        call(t -> OperationHelper.setCollectPrice(id, "60", t));
        assertEquals(60, collection(id).getIntValue("price_percent"));
        call(t -> OperationHelper.setOrder("2", t));
        assertTrue(collection("2").getIntValue("order") > collection(id).getIntValue("order"));
        call(t -> OperationHelper.collectDelete(id, t));
        assertEquals(null, collection(id));

        assertEquals("102", call(t -> OperationHelper.getContentNextPage("1", "101", t)).json().getString("id"));
        assertFalse(call(t -> OperationHelper.getContentNextPage("1", "103", t)).success());
        assertEquals(1, call(t -> OperationHelper.checkCopyOrDownload("102", t)).json().getIntValue("allow_download"));
        assertTrue(call(t -> OperationHelper.buyContent(null, "301", t)).success());
        OperationHelper.shareSuccessCallback("山顶日出", "magapp://showDetail?id=301", 1, "301");
        waitFor(() -> server.table("collect_contents").getJSONObject(4).getIntValue("share_num") == 1);
    }

    /** "1" unsubscribes (-1), any other state subscribes (1), an empty state sends no flag. */
    @Test
    public void subscribeTogglesFromTheCurrentState() {
        call(t -> OperationHelper.subscribe("3", "1", t));
        assertFalse(collection("3").getJSONArray("subscribers").contains("1"));
        Result r = call(t -> OperationHelper.subscribe("3", "0", t));
        assertTrue(collection("3").getJSONArray("subscribers").contains("1"));
        assertEquals(1, r.json().getIntValue("is_subscribe"));
        r = call(t -> OperationHelper.subscribe("3", "", t));
        assertEquals(1, r.json().getIntValue("is_subscribe"));
        assertTrue(collection("3").getJSONArray("subscribers").contains("1"));
    }

    @Test
    public void assembleTagsComeInOrderAndAreCached() {
        JSONObject show = JSON.parseObject("{\"tags\":[\"春\",\"湖\"],\"circle_name\":\"西湖圈\",\"circle_link\":\"magapp://circle?id=1\","
                + "\"collection\":{\"name\":\"西湖四季\",\"link\":\"magapp://contentCollection?id=1\"}}");
        List<Object> tags = OperationHelper.getAssembleTags(show);
        assertEquals("春", tags.get(0));
        assertEquals("湖", tags.get(1));
        assertEquals(TagBean.TYPE_CIRCLE_NAME, ((TagBean) tags.get(2)).getType());
        assertEquals("西湖四季", ((TagBean) tags.get(3)).getName());
        assertEquals("magapp://contentCollection?id=1", ((TagBean) tags.get(3)).getLink());
        show.put("circle_name", "");
        assertSame(tags, OperationHelper.getAssembleTags(show));
        assertEquals(4, tags.size());
        assertEquals(1, OperationHelper.getAssembleTags(JSON.parseObject("{\"circle_name\":\"西湖圈\"}")).size());
    }
}
