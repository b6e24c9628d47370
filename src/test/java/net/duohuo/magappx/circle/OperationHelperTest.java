/*
 * Calls OperationHelper's static request methods against the stub server and checks either the
 * Result each returns or the rows it leaves in the server's tables. call wraps an operation in a
 * Task that records its Result and waits on the main looper until that Result arrives. This makes
 * the operations run strictly one after another, so each step sees the stored state the previous
 * one left.
 */
package net.duohuo.magappx.circle;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.circle.show.model.TagBean;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class OperationHelperTest extends StubServerTest {

    static Result call(Consumer<Task<Result>> op) {
        // A one-element array, because the anonymous Task can only capture effectively final
        // locals; it stays null until onResult, so an operation that never answers fails waitFor
        // after 10 s.
        Result[] got = new Result[1];
        op.accept(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                got[0] = result;
            }
        });
        waitFor(() -> got[0] != null);
        return got[0];
    }

    JSONObject collection(String id) {
        // A linear scan by id that returns null once the row is gone, which the delete check
        // relies on.
        for (Object o : server.table("collections")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    @Test
    public void collectionCallsChangeTheStoredCollections() {
        // All collection calls below are made as user 1.
        Ioc.get(UserPreference.class).save("1", "token1");
        CollectionCreateBean bean = new CollectionCreateBean();
        bean.collectionTitle = "湖边";
        // The id the server assigned on creation is stored in bean.id, so editCollect changes that
        // same row rather than adding a new one.
        String id = bean.id = call(t -> OperationHelper.createCollect(bean, t)).json().getString("id");
        bean.collectionTitle = "湖边晨跑";
        call(t -> OperationHelper.editCollect(bean, t));
        assertEquals("湖边晨跑", collection(id).getString("name"));
        // serialOrFinish with "2" leaves status "2", and setCollectPrice stores "60" as the number
        // 60 in price_percent.
        call(t -> OperationHelper.serialOrFinish(id, "2", t));
        call(t -> OperationHelper.setCollectPrice(id, "60", t));
        assertEquals("2", collection(id).getString("status"));
        assertEquals(60, collection(id).getIntValue("price_percent"));
        call(t -> OperationHelper.setOrder("2", t));
        // After setOrder("2"), collection 2's order value is above the new collection's.
        assertTrue(collection("2").getIntValue("order") > collection(id).getIntValue("order"));
        call(t -> OperationHelper.collectDelete(id, t));
        assertNull(collection(id));

        // In content collection 1, the page after content 101 is content 102.
        assertEquals("102", call(t -> OperationHelper.getContentNextPage("1", "101", t)).json().getString("id"));
        assertEquals(1, call(t -> OperationHelper.checkCopyOrDownload("102", t)).json().getIntValue("allow_download"));
        // Buying content 301 fails with an unpaid message until user 1 is listed in paid_users,
        // and then it succeeds.
        assertTrue(call(t -> OperationHelper.buyContent(null, "301", t)).toString().contains("未支付"));
        server.table("paid_users").add("1");
        assertTrue(call(t -> OperationHelper.buyContent(null, "301", t)).success());
        // shareSuccessCallback takes no Task, so the test polls the fifth collect_contents row
        // (index 4) until its share_num reaches 1.
        OperationHelper.shareSuccessCallback("山顶日出", "", 1, "301");
        waitFor(() -> server.table("collect_contents").getJSONObject(4).getIntValue("share_num") == 1);
    }

    /** "1" unsubscribes (-1), any other state subscribes (1), an empty state sends no flag. */
    @Test
    public void subscribeTogglesFromTheCurrentState() {
        Ioc.get(UserPreference.class).save("1", "token1");
        call(t -> OperationHelper.subscribe("3", "1", t));
        assertFalse(collection("3").getJSONArray("subscribers").contains("1"));
        call(t -> OperationHelper.subscribe("3", "0", t));
        assertTrue(collection("3").getJSONArray("subscribers").contains("1"));
        assertEquals(1, call(t -> OperationHelper.subscribe("3", "", t)).json().getIntValue("is_subscribe"));
    }

    @Test
    public void assembleTagsComeInOrderAndAreCached() {
        // A show with two tags, a circle name and a collection link, so that all three kinds of
        // tag appear in the result.
        JSONObject show = JSON.parseObject("{\"tags\":[\"春\",\"湖\"],\"circle_name\":\"西湖圈\","
                + "\"collection\":{\"name\":\"西湖四季\",\"link\":\"magapp://contentCollection?id=1\"}}");
        List<Object> tags = OperationHelper.getAssembleTags(show);
        // Plain tags come first as they are, then a circle-name TagBean, then the collection's
        // TagBean carrying its link.
        assertEquals("[春, 湖]", tags.subList(0, 2).toString());
        assertEquals(TagBean.TYPE_CIRCLE_NAME, ((TagBean) tags.get(2)).getType());
        assertEquals("magapp://contentCollection?id=1", ((TagBean) tags.get(3)).getLink());
        show.put("circle_name", "");
        // With circle_name now blank, the call still returns the very list from the first call,
        // unchanged at four entries.
        assertSame(tags, OperationHelper.getAssembleTags(show));
        assertEquals(4, tags.size());
    }
}
