/*
 * Central table of server addresses and event names, plus two helpers that shape outgoing
 * requests. Nested holders group endpoint strings by feature. Most append a path to basePre; some
 * use fixed external hosts, domains read from SiteConfig through Ioc, or a host built from the
 * app_code string resource. fixUrl turns a root-relative path into an absolute address on the
 * basePre host, and getUserAgent builds the '|'-separated identity string with device details and
 * two StrUtil.md5 values. Fields that call Ioc get their value when their holder class is first
 * initialized, so Ioc and its application context must be ready before then.
 */
package net.duohuo.magappx;

import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

/**
 * Only static members live here and nothing is instantiated. Each nested static holder initializes
 * on its own first active use, separately from API. A holder whose fields read SiteConfig or the
 * application context therefore captures the values present at that moment. Fields declared static
 * final and built only from basePre and literals are compile-time constants, copied into every
 * class that reads them, so changing one means rebuilding those readers too.
 */
public class API {
    /**
     * Looked up once during API's class initialization and kept. Since the field is not final, a
     * later change in SiteConfig only shows here if some code assigns it again. Reading basePre
     * does not start that initialization, because basePre is inlined. Calling fixUrl or
     * getUserAgent does, so SiteConfig must be obtainable from Ioc before either is first called.
     */
    public static String METT = Ioc.get(SiteConfig.class).make_friends_domain; //同城活动
    public static final String basePre = "https://app.community.example/";

    /**
     * Normalizes an address received from the server. Null or empty yields "", and a value
     * starting with '/' is joined to the basePre host. Everything else, absolute or not, is
     * returned unchanged, so "data/a.png" stays "data/a.png".
     */
    public static String fixUrl(String url) {
        // TextUtils.isEmpty covers both null and "", so callers always get a non-null string back.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("/")) { // 相对路径补全为完整URL
            return API.basePre.substring(0, API.basePre.length() - 1) + url;
        }

        // Only a leading slash triggers prefixing; a full URL or a relative path without one
        // passes through as given.
        return url;
    }


    /**
     * Builds the identity string sent with requests by filling fixed slots and joining them with
     * '|': seven slots when referId is absent, eight when it is appended last. Each call reads the
     * string resources, the Build fields and the UTDevice id afresh and recomputes both hashes. No
     * result is cached, so frequent callers pay that cost every time.
     */
    public static String getUserAgent(String referId) {
        // The text "null" counts as absent, just like null or "". This covers ids produced by
        // concatenating or String.valueOf on a null reference. Such input drops slot 7 entirely
        // instead of sending it empty or as the word null.
        if (TextUtils.isEmpty(referId) || referId.equals("null")) {
            // Slot order is 0 marker, 1 build label, 2 OS and device, 3 app code, 4 device id, 5
            // and 6 the two hashes. A receiver splitting on '|' reads fields by these positions,
            // so inserting or reordering a slot shifts the meaning of every later one.
            String arr[] = new String[7];
            arr[0] = "MAGAPPX";
            // The build_version resource gets the same fixed suffix in both branches, so the label
            // never depends on referId.
            arr[1] = Ioc.getApplicationContext().getString(R.string.build_version) + "-5.7.0-159";
            // Release, brand and model are taken from android.os.Build and joined with spaces into
            // a single slot.
            arr[2] = "Android " + android.os.Build.VERSION.RELEASE + " " + android.os.Build.BRAND + " " + android.os.Build.MODEL;
            // The app code is sent as-is in slot 3 and is also the first part of both hash inputs.
            arr[3] = Ioc.getApplicationContext().getString(R.string.app_code);
            // UTDevice.getUtdid gives the per-device identifier. It fills slot 4 and is the second
            // variable part of both hash inputs, so the hashes differ from device to device.
            arr[4] = UTDevice.getUtdid(Ioc.getApplicationContext());
            // The hash input is the app code, then the literal "magapp", then the device id, then
            // the app_sign_secret resource, with no separators. The resource text itself never
            // enters the output; only the StrUtil.md5 result does.
            String sign = StrUtil.md5(arr[3] + "magapp" + arr[4] + Ioc.getApplicationContext().getString(R.string.app_sign_secret));
            arr[5] = sign;
            // Same input order as sign, but the last part is a fixed literal instead of the
            // resource. This gives a second value for slot 6 that depends only on the app code and
            // device id.
            String psign = StrUtil.md5(arr[3] + "magapp" + arr[4] + "YOUR_SIGN_SALT");
            arr[6] = psign;
            // StrUtil.join receives the slot array with '|' as the separator; with seven slots the
            // output holds six separators.
            String useragent = StrUtil.join(arr, "|");
            return useragent;
        } else {
            // Slots 0 to 6 are built exactly as in the seven-slot branch. Positions stay stable,
            // so referId always sits at index 7 and the hashes stay identical for the same device
            // and app.
            String arr[] = new String[8];
            arr[0] = "MAGAPPX";
            arr[1] = Ioc.getApplicationContext().getString(R.string.build_version) + "-5.7.0-159";
            arr[2] = "Android " + android.os.Build.VERSION.RELEASE + " " + android.os.Build.BRAND + " " + android.os.Build.MODEL;
            arr[3] = Ioc.getApplicationContext().getString(R.string.app_code);
            arr[4] = UTDevice.getUtdid(Ioc.getApplicationContext());
            String sign = StrUtil.md5(arr[3] + "magapp" + arr[4] + Ioc.getApplicationContext().getString(R.string.app_sign_secret));
            arr[5] = sign;
            String psign = StrUtil.md5(arr[3] + "magapp" + arr[4] + "YOUR_SIGN_SALT");
            arr[6] = psign;
            // referId goes in as received after the checks above and is not part of either hash
            // input, so changing it leaves slots 5 and 6 untouched.
            arr[7] = referId;
            String useragent = StrUtil.join(arr, "|");
            return useragent;
        }


    }

    /**
     * 合集
     */
    public static class Collection {
        /**
         * Every holder follows one pattern: a static String made of basePre plus a path, read by
         * request code. Fields marked final are fixed once the class is loaded. The others are
         * ordinary static fields that any code can reassign at runtime, and such a change affects
         * all later reads.
         */
        public static String addCollectContent = basePre + "mag/circle/v1/collect/addCollectContent";
        public static final String collectContentPage = basePre + "mag/circle/v1/collect/collectContentPage";
        public static String collectDelete = basePre + "mag/circle/v1/collect/collectDelete";
        public static final String collectDetail = basePre + "mag/circle/v1/collect/collectDetail";
        public static String createCollect = basePre + "mag/circle/v1/collect/createCollect";
        public static String editCollect = basePre + "mag/circle/v1/collect/editCollect";
        public static String getContentNextPage = basePre + "mag/circle/v1/collect/getContentNextPage";
        public static final String myCollectList = basePre + "mag/circle/v1/collect/myCollectList";
        public static String mySubCollectList = basePre + "mag/circle/v1/collect/mySubCollectList";
        public static String removeCollectContent = basePre + "/mag/circle/v1/collect/removeCollectContent";
        /**
         * Resolves to the same myCollectList path as the field declared above it, so both names
         * reach one server action.
         */
        public static String selectCollection = basePre + "mag/circle/v1/collect/myCollectList";
        public static String serialOrFinish = basePre + "mag/circle/v1/collect/serialOrFinish";
        public static String setCollectPrice = basePre + "mag/circle/v1/collect/setCollectPrice";
        public static String setOrder = basePre + "mag/circle/v1/collect/setOrder";
        public static final String subscribe = basePre + "mag/circle/v1/collect/subscribe";
        public static String userContentList = basePre + "mag/circle/v1/collect/userContentList";
    }

    /**
     * Host choice differs inside this holder. xygCircleHome follows basePre, while xygNearByStore
     * is a fixed absolute address on another host and stays the same whatever basePre holds.
     */
    public static class XinYueGou {
        public static String xygCircleHome = basePre + "mag/xyg/v1/xyg/xygCircleHome";
        public static String xygNearByStore="https://vmall.shop.example/application/mallApi/majia/nearByStore.php";
    }

    /**
     * 论坛
     */
    public static class Forum {
        //版块
        public static final String thread_list= basePre + "mag/circle/v2/forum/forumView";
        /**
         * Names the V2 board view path, while thread_list above uses the forumView path. Being
         * non-final, this field can be repointed at runtime; thread_list cannot.
         */
        public static String threadMultiple = basePre + "mag/circle/v2/forum/forumViewV2";
        public static String threadTopList = basePre + "mag/circle/v2/forum/forumViewTopList";//置顶帖字
        // 点赞
        public static final String contentCancelApplaud = basePre + "mag/circle/v1/Forum/contentCancelApplaud";
        /**
         * Forum like and unlike use the capitalised Forum segment, while the Show versions use
         * show; each field keeps its own address.
         */
        public static final String contentAddApplaud = basePre + "mag/circle/v1/Forum/contentAddApplaud";
        //分享统计
        public static final String threadShared= basePre + "mag/circle/v1/forum/threadShared";
        //论坛系列
        public static final String listSortByFid = basePre + "mag/circle/v1/Forum/listSortByFid";
        //上传token
        public static final String getUploadToken = basePre + "core/attachment/attachment/getUploadToken";
        //回复
        public static final String replyAdd= basePre + "mag/circle/v1/Forum/replyAdd";
        //获取版块配置
        public static String forumConfig= basePre + "mag/circle/v2/forum/getCircleCatConfig";
        //版块成员
        public static final String forumMember= basePre + "mag/circle/v1/forum/forumFansList";
        //获取最新分类信息
        public static final String forumClassified= basePre + "mag/circle/v1/forum/forumClassified";
        //贴子详情
        public static final String thread_form_detail = basePre + "mag/circle/v1/forum/forumDetail";

        //发帖加自定义栏目名
        public static final String threadAddColumnInfo= basePre + "mag/circle/v1/forum/threadAddColumnInfoV2";
        //编辑贴子内容
        public static final String editContent= basePre + "mag/circle/v1/forum/editContent";
        //编辑贴子详情
        public static final String editThreadDetail= basePre + "mag/circle/v1/forum/editThreadDetail";
        //发布帖子
        public static final String thread_post = basePre + "mag/circle/v1/Forum/threadAdd";
        /**
         * Sits beside thread_post but differs from it in both the action name and the case of the
         * forum segment. Each string is sent as written, so segment case is part of the address.
         */
        public static final String thread_post_v2 = basePre + "mag/circle/v1/forum/threadAddV2";
    }
    /**
     * 圈子动态
     */
    public static class Show{
        /**
         * Paths here mix v1 and v2 and both Show and show segments. The version lives in the
         * string itself, so the field a caller picks decides which server version answers.
         */
        public static String showListVideo = basePre + "mag/circle/v2/show/listVideo";
        public static String showShared = basePre + "mag/circle/v2/show/showShared";

        //评论赞
        public static final String applaudComment= basePre + "mag/circle/v1/show/applaudComment";
        //评论取消点赞
        public static final String cancelApplaudComment= basePre + "mag/circle/v1/show/cancelApplaudComment";
        //获取动态详情
        public static final String show_info = basePre + "mag/circle/v1/show/circleView";
        //删除评论
        public static final String deleteComment= basePre + "mag/circle/v1/Show/commentDelete";

        //评论列表
        public static final String commentListv2 = basePre + "mag/circle/v2/show/showCommentv2";
        //评论列表
        public static final String commentList = basePre + "mag/circle/v1/show/showComment";
        //点赞
        public static final String addApplaud = basePre + "mag/circle/v1/show/contentAddApplaud";
        /**
         * Undo action for addApplaud, on the same show path and version.
         */
        public static final String cancelApplaud = basePre + "mag/circle/v1/show/contentCancelApplaud";
        //添加评论
        public static final String commentAdd = basePre + "mag/circle/v2/show/contentAddComment";
        //上传评论图片
        public static final String contentPic= basePre + "mag/circle/v1/show/contentPic";
        /**
         * Comment video upload uses a v2 path while contentPic above stays on v1, so the two media
         * types go to different versions.
         */
        public static final String contentVideo= basePre + "mag/circle/v2/show/contentVideo";
        //审核评论
        public static final String auditComment= basePre + "mag/circle/v1/show/auditComment";
        //审核动态
        public static final String auditContent= basePre + "mag/circle/v1/show/auditContent";
        public static final String contentNewv3 = basePre + "mag/circle/v1/show/contentNewv3";
        public static final String contentFriend= basePre + "mag/circle/v2/show/contentFriend";
        //新鲜事
        public static final String topicAll= basePre + "mag/circle/v1/show/topicPage";
        //新鲜事详情
        public static final String topicInfo= basePre + "mag/circle/v1/show/topicInfo";
        //点赞用户列表
        public static final String allPraisePerson= basePre + "mag/circle/v1/show/applaudPage";

        //推荐话题
        public static final String recommendTopic= basePre + "mag/circle/v1/Show/topicRecommend";

        //新鲜事点赞
        public static final String contentTopicApplaud= basePre + "mag/circle/v1/Show/contentTopicApplaud";
        public static final String contentTopicNewv2= basePre + "mag/circle/v1/show/contentTopicNewv2";
        //发布动态
        public static final String show_post= basePre + "mag/circle/v1/Show/contentAdd";
        //删除动态
        public static final String showDel= basePre + "mag/circle/v1/Show/showDel";
        //话题参与用户
        public static final String topicAnimateList= basePre + "mag/circle/v1/Show/pageTopicUserList";
        //添加文字内容
        public static final String contentTextAdd= basePre + "mag/circle/v2/Show/contentTextAdd";
        //搜索
        public static final String circleSearch= basePre + "mag/circle/v1/Show/topicSearch";
        //内容详情
        public static final String contentView = basePre + "mag/circle/v1/show/showView";
        /**
         * Hot, hot v2, newest and per-user content lists share the show v1 path; contentHot2 maps
         * to the contentHotv2 action.
         */
        public static final String contentHot = basePre + "mag/circle/v1/show/contentHot";
        public static final String contentHot2 = basePre + "mag/circle/v1/show/contentHotv2";
        public static final String contentNew = basePre + "mag/circle/v1/show/contentNew";
        public static final String contentUser = basePre + "mag/circle/v1/show/contentUser";
        /**
         * The pin and unpin actions in this holder use the pc comment module path rather than the
         * circle module path.
         */
        public static String cancelTop = basePre + "mag/pc/v1/pcComment/cancelTop";
        public static String setTop = basePre + "mag/pc/v1/pcComment/setTop";

        //圈子关注
        public static final String cancelAttention = basePre + "mag/circle/v1/show/circleCancleAttention";
        public static final String circleAttention = basePre + "mag/circle/v1/show/circleAttention";
        /**
         * circleMember and showMember both resolve to the circleUser path, so either name reaches
         * the same list.
         */
        public static final String circleMember = basePre + "mag/circle/v1/show/circleUser";
        public static final String showMember = basePre + "mag/circle/v1/show/circleUser";
        public static final String topicInfoV2 = basePre + "mag/circle/v1/Show/topicInfov2";
        //话题任务列表
        public static String showTopicTaskList = basePre + "mag/circle/v1/showTopicTask/showTopicTaskList";
        public static String contentTopicAssistanceHot = basePre + "mag/circle/v1/show/contentTopicAssistanceHot";
        //置顶贴子-显示帮助列表
        public static String showContentAssistanceList = basePre + "mag/circle/v1/showTopicTask/showContentAssistanceList";
        //置顶贴子-查看贴子
        public static String goldAssistanceWap = basePre + "mag/circle/v1/showTopicTask/goldAssistanceView";
        //置顶贴子-帮助
        public static String topicBaseAssist = basePre + "mag/circle/v1/showTopicTask/assistance";
        //置顶贴子-查询可用商品
        public static String getRecommendGoods = basePre + "mag/index/v1/MagShop/getRecommendGoods";
        //圈子信息
        public static final String circleInfo = basePre + "mag/circle/v1/show/circleInfo";
        //圈子信息V2
        public static final String circleInfo2 = basePre + "mag/circle/v2/show/circleInfoV2";
        //查询分享的商品
        public static String goodsSearch = basePre + "mag/index/v2/MagShop/goodsSearch";
        //贴字详情
        public static final String showViewv2 = basePre + "mag/circle/v1/Show/showViewv2";

        public static String circleTypeClass = basePre + "mag/circle/v2/Show/getCircleClass";
        public static String recommendTopicPage = basePre + "mag/circle/v1/show/topicRecommendPage";
        public static String allTopic = basePre + "mag/circle/v1/show/allTopic";
        public static String allTopicSearch = basePre + "mag/circle/v1/show/allTopicSearch";

        /**
         * Topic-scoped hot and newest lists, parallel to contentHot and contentNew above.
         */
        public static final String contentTopicHot = basePre + "mag/circle/v1/show/contentTopicHot";
        public static final String contentTopicNew = basePre + "mag/circle/v1/show/contentTopicNew";
        public static String userTopic = basePre + "mag/circle/v1/show/userTopic";
        /**
         * Uses the same getCircleCatConfig action name as Forum.forumConfig, but on the v1 show
         * path instead of v2 forum, so the two fields are separate addresses.
         */
        public static String circleConfig = basePre + "mag/circle/v1/show/getCircleCatConfig";

        //设置神评
        public static String setDivinityComment = basePre + "mag/circle/v2/show/setDivinityComment";
        //取消神评
        public static String cancelDivinityComment = basePre + "mag/circle/v2/show/cancelDivinityComment";
        //评论详情
        public static String commentDetail = basePre + "mag/circle/v2/show/showReplyList";

        //购买贴子
        public static String buyContent = basePre + "mag/circle/v1/show/buyContent";
        //购买附件
        public static String buyAttach = basePre + "mag/circle/v1/show/buyAttach";
        //贴子预览信息
        public static String previewDetail = basePre + "mag/circle/v1/show/previewDetail";

        //获取马甲账号列表
        public static String getVestUserList = basePre + "mag/user/v1/AdminUser/getVestUserList";
        //公共马甲账号池
        public static String getVestList = basePre + "mag/user/v1/publicVest/getVestList";

        //搜索贴字
        public static String search = basePre + "mag/circle/v1/show/topicContentSearch";
        //生成PC二维码分享贴字
        public static String pcPosterArticle = basePre + "posterArticle/scanQrcode?mag_hide_more=1";

        public static String articlePublish = basePre + "mag/circle/v1/show/articlePublish";//发布文章接口
        public static String articlePublishGet = basePre + "mag/circle/v1/show/articlePublishGet";//发布文章获取接口
        public static String articlePublishPreview = basePre + "mag/circle/v1/show/articlePublishPreview";//发布文章预览接口
        public static String myTopic = basePre + "mag/circle/v1/show/myTopic";
        public static String myAuditContent = basePre + "mag/user/v1/User/myAuditContent";
        public static String myAuditedContent = basePre + "mag/user/v1/user/myAuditedContent";//我审过的主题

        public static String editLongTextDetail = basePre + "mag/circle/v1/show/editLongTextDetail"; //获取长文章详情
        public static String editContentDetail = basePre + "mag/circle/v1/show/editContentDetail";  //获取贴字详情
        public static String getContentPrivacy = basePre + "mag/circle/v1/show/getContentPrivacy"; //是否允许隐私权限
        public static String editContentSelect = basePre + "mag/circle/v1/circle/editContentSelect";  //编辑内容时选择圈子
        public static String editTextContent = basePre + "mag/circle/v1/show/editTextContent";  //编辑长文章
        public static String editContent = basePre + "mag/circle/v1/show/editContent";  //编辑贴字

        /**
         * Attachment download shares the show path with buyAttach above. Download.delAttachment,
         * the removal action, lives on the forum path instead.
         */
        public static String attachDownload = basePre + "mag/circle/v1/show/attachDownload";
        //热门评论
        public static String limitCommentHot= basePre + "mag/circle/v2/show/limitCommentHot";

    }

    /**
     * 视频
     */
    public static class Video{
        //视频分页
        public static String smallVideoList= basePre + "mag/livevideo/v1/Video/smallVideoList";
        //视频详情
        public static String videoDetail= basePre + "mag/livevideo/v1/Video/videoDetail";
        /**
         * A second detail address on the v2 path; videoDetail above keeps the v1 path, and both
         * stay available side by side.
         */
        public static String videoDetail2=basePre + "mag/livevideo/v2/Video/videoDetail";
        //视频播放量累加
        public static String playNumCount= basePre + "mag/livevideo/v1/Video/playNumCount";
        //视频首页数据
        public static String videoHome= basePre + "mag/livevideo/v1/Video/videoHome";
        //视频点赞
        public static String contentAddApplaud= basePre + "mag/livevideo/v1/Video/contentAddApplaud";
        public static String videoReplyList= basePre + "mag/livevideo/v1/Video/videoReplyList";
        //评论赞
        public static String applaudComment= basePre + "mag/livevideo/v1/Video/applaudComment";
        //评论取消点赞
        public static String cancelApplaudComment= basePre + "mag/livevideo/v1/Video/cancelApplaudComment";
        //删除评论
        public static String deleteComment= basePre + "mag/livevideo/v1/Video/commentDelete";

        public static String contentAddComment= basePre + "mag/livevideo/v1/Video/contentAddComment";

        public static String contentCancelApplaud= basePre + "mag/livevideo/v1/Video/contentCancelApplaud";

        public static String showCommentv2= basePre + "mag/livevideo/v1/Video/showCommentv2";
        /**
         * Video search shares the livevideo v1 Video path used by the other video actions here.
         */
        public static String videoSearch= basePre + "mag/livevideo/v1/Video/videoSearch";
        //换一换
        public static String changeAnother= basePre + "mag/livevideo/v1/Video/changeAnother";

        /**
         * Column and album lists and details share the livevideo v1 Video path with the other
         * video actions.
         */
        public static String columnList = basePre + "mag/livevideo/v1/Video/columnList";
        public static String albumList = basePre + "mag/livevideo/v1/Video/albumList";
        public static String albumDetail = basePre + "mag/livevideo/v1/Video/albumDetail";

        //好友视频
        public static String friendSmallVideoList = basePre + "mag/circle/v2/Show/friendSmallVideoList";
        //附近视频
        public static String nearbySmallVideoList = basePre + "mag/circle/v2/Show/nearbySmallVideoList";

        //语音列表
        public static String voiceList= basePre + "mag/voice/v1/VoiceConfig/voiceList";
        //更新下载次数
        public static String videoDownloadCount= basePre + "mag/voice/v1/VoiceConfig/updateDownLoadCount";

        public static String columnVideoList = basePre + "mag/livevideo/v1/Video/columnVideoList";
    }

    /**
     * 群组的列表
     */
    public static class Circle{
        //群组index
        public static final String index = basePre + "mag/circle/v1/circle/CircleIndex";
        /**
         * This holder mixes circle list paths with upload actions under core/attachment and map
         * searches on an external host. Only the basePre ones move if basePre changes.
         */
        public static final String newCardActivityPage = basePre + "mag/circle/v1/circle/newCardActivityPage";
        //圈子分类列表
        public static final String circleClassifyList = basePre + "mag/circle/v1/circle/circleClassifyList";
        //群组分类
        public static final String circleGroup = basePre + "mag/circle/v1/circle/circleGroup";
        /**
         * The tree variants use the v2 path, parallel to circleGroup and the v1 lists.
         */
        public static final String circleTreeGroup = basePre + "mag/circle/v2/circle/circleGroup";
        //热门列表
        public static final String circleHotList = basePre + "mag/circle/v1/circle/circleHotList";
        public static final String circleTreeListGroup = basePre + "mag/circle/v2/circle/circleListByGroup";
        //最新列表
        public static final String circleNewList = basePre + "mag/circle/v1/circle/circleNewList";
        //普通列表
        public static final String circleNormalList = basePre + "mag/circle/v1/circle/circleList";
        //图集
        public static final String picSet = basePre + "mag/circle/v1/circle/picSet";
        //推荐列表
        public static final String circleRecommend = basePre + "mag/circle/v1/circle/circleRecommend";
        //加入的圈子
        public static final String groupJoinedList = basePre + "mag/circle/v1/circle/myCircleList";
        //查询
        public static final String searchCircle = basePre + "mag/circle/v1/circle/circleNewList";
        /**
         * searchCircle, declared just above, reuses the circleNewList path, while this field
         * points at the dedicated circleSearch action.
         */
        public static final String circleSearch = basePre + "mag/circle/v1/circle/circleSearch";
        //置顶数据
        public static final String toTopMyCircle = basePre + "mag/circle/v1/circle/toTopMyCircle";
        //上传语音
        public static final String uploadVoice = basePre + "core/attachment/attachment/uploadVoice";

        /**
         * Picture upload shares the core/attachment path used by uploadVoice and the Common upload
         * entries.
         */
        public static final String uploadPicNew = basePre + "core/attachment/attachment/uploadPicNew";
        /**
         * Absolute addresses of the Google Maps Places nearby and text search services. They do
         * not depend on basePre, and every query parameter must be appended by the caller.
         */
        public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
        public static final String searchPositionForGoogle = "https://maps.googleapis.com/maps/api/place/textsearch/json";
        public static final String userCircleList = basePre + "mag/circle/v1/circle/userCircleList";
        public static final String pageAllContent = basePre + "mag/circle/v1/circle/pageAllContent";
        public static final String listReadTaskRule = basePre + "mag/circle/v1/redPacketShare/listReadTaskRule";
        public static final String localCircle = basePre + "mag/circle/v2/show/localCircle";
        /**
         * Non-final unlike its neighbours, so this list address can be reassigned at runtime.
         */
        public static String allCircle = basePre + "mag/circle/v1/circle/allCircleList";
        public static final String searchCircleInfo = basePre + "mag/circle/v1/Circle/seekCircle";
        public static final String circleTree = basePre + "mag/circle/v1/Circle/circleTree";
        public static final String userCommentPrivacy = basePre + "mag/circle/v1/show/userCommentPrivacy";
        public static final String addVote = basePre + "mag/circle/v1/show/addVote";//投票
        //关注话题
        public static final String attentionForTopic= basePre + "mag/circle/v1/show/attentionForTopic";
        //取消关注话题
        public static final String cancelAttentionForTopic= basePre + "mag/circle/v1/show/cancelAttentionForTopic";
        public static final String getVoteOptionUser = basePre + "mag/circle/v1/show/getOptionUser";//获取投票选项的人
        public static final String contentNew = basePre + "mag/circle/v2/show/contentNew";//首页列表的新接口
        public static final String contentUser = "http://vendor.example/mag/circle/v1/show/contentUser";//用户内容
    }

    //个人
    public static class User{
        //登陆
        public static final String login = basePre + "mag/user/v1/user/login";
        //关于用户组
        public static String aboutusergroup = basePre + "mag/user/v1/user/aboutusergroup?themecolor=";
        //用户详情
        public static final String userDetailInfo = basePre + "mag/user/v1/user/myInfo";
        //等级详情
        public static final String levelDetail = basePre + "mag/user/v1/user/level";
        //关于
        public static final String about = basePre + "mag/user/v1/user/about";
        //商家合作
        public static final String cooperation = basePre + "mag/user/v1/user/business";
        //会员积分
        public static final String score = basePre + "mag/user/v1/user/scoreview?user_id=";
        //服务协议
        public static final String agreement = basePre + "mag/user/v1/user/userAgreement";
        //我的空间
        public static final String myHome = basePre + "mag/user/v3/user/userHomev2";
        //更新用户信息
        public static final String updateUser = basePre + "mag/user/v1/user/updateUser";
        //手机登录验证码
        public static final String phone_login_code = basePre + "mag/user/v1/user/phoneLoginCode";
        //设备快捷登录
        public static final String fastLogin = basePre + "plugin/user/user/deviceLogin?device=";
        //快捷登录状态
        public static final String fastLoginState = basePre + "plugin/user/user/checkDeviceStatus?device=";
        //  手机登录
        public static final String phone_login = basePre + "mag/user/v1/user/phoneLogin";
        //退出
        public static final String loginOut = basePre + "mag/user/v1/User/logout";
        //图片验证码
        public static final String piccode = basePre + "captcha?time=";
        /**
         * Both captcha fields end in "time=", so the caller appends a value directly. piccode
         * above uses the bare captcha path, and this one uses captcha.html.
         */
        public static final String getpiccode = basePre + "captcha.html?time=";
        //验证验证码
        public static final String verifyPic = basePre + "mag/user/v1/User/verifyPicSecurityCode";
        //获取注册的手机验证码
        public static final String registerPhoneCode = basePre + "mag/user/v1/user/registerPhoneCode";
        //验证注册手机的验证码
        public static final String registerPhoneCodeValidate = basePre + "mag/user/v1/user/registerPhoneCodeValidate";
        //注册
        public static final String register = basePre + "mag/user/v1/user/register";
        //修改密码
        public static final String changePassword = basePre + "mag/user/v1/user/changePassword";
        //绑定QQ
        public static final String bindQQ = basePre + "mag/user/v1/user/bindQQ";
        //绑定微信
        public static final String bindWx = basePre + "mag/user/v1/user/bindWx";
        /**
         * Card view, receive, give, list and page actions share the v1 card path, with both Card
         * and card segment case in use.
         */
        public static final String cardView = basePre + "mag/user/v1/card/receiveCardView";
        //qq登录
        public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";
        //微信登录
        public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";
        //qq登录回跳
        public static final String loginByQQConnectCheck = basePre + "mag/user/v1/user/loginByQQConnectCheck";
        /**
         * Jump target paired with loginByQQConnectCheck above, both under the same v1 user path.
         */
        public static final String loginByQQConnectJump = basePre + "mag/user/v1/user/loginByQQConnectJump";
        public static final String receiveCard = basePre + "mag/user/v1/Card/receiveCard";
        public static final String sendCard = basePre + "mag/user/v1/Card/cardGiveSend";
        public static final String userCardList = basePre + "mag/user/v1/Card/getUserCardList";
        public static final String merchantCardRecord = basePre + "mag/user/v1/Card/merchantCardList";
        public static final String vipCardPage = basePre + "mag/user/v1/Card/vipCardPage";
        public static final String couponPage = basePre + "mag/user/v1/Card/couponPage";
        public static final String vipUsedCardPage = basePre + "mag/user/v1/card/vipUsedCardPage";
        public static final String couponUsedPage = basePre + "mag/user/v1/card/couponUsedPage";
        /**
         * v2 path. userDynamic below uses the v1 path with the same action name, so they are
         * separate addresses.
         */
        public static final String userActivityPage = basePre + "mag/user/v2/User/userActivityPage";
        public static final String userDigestActivity = basePre + "mag/user/v2/User/userDigestActivity";
        //邮箱相关
        public static final String bindMailCode = basePre + "mag/user/v1/User/bindMailCode";
        public static final String sendMailLoginCode = basePre + "mag/user/v1/User/sendMailLoginCode";
        public static final String bindMail = basePre + "mag/user/v1/User/bindMail";
        public static final String changePasswordMail = basePre + "mag/user/v1/User/changePasswordMail";
        public static final String changePswdMailCode = basePre + "mag/user/v1/User/changePswdMailCode";
        public static final String registerMail = basePre + "mag/user/v1/User/registerMail";
        public static final String mailCodeLogin = basePre + "mag/user/v1/User/mailCodeLogin";
        //相册
        public static final String userPhotoAlbumPage = basePre + "mag/user/v2/User/userPhotoAlbumPage";
        //手机相关
        public static final String bindPhoneCode = basePre + "mag/user/v1/User/bindPhoneCode";
        /**
         * Phone binding and password-change code actions share the v1 User path with the mail
         * actions above.
         */
        public static final String bindPhone = basePre + "mag/user/v1/User/bindPhone";
        public static final String changePasswordPhoneCode = basePre + "mag/user/v1/User/changePswdPhoneCode";
        //隐私设置
        public static final String setApplyChat = basePre + "mag/user/v1/user/privacyChatSetting";
        /**
         * Follow action. Its reversal, fansRemove, calls the removeRelation action on the same
         * UserRelation path.
         */
        public static final String fansAdd = basePre + "mag/user/v1/UserRelation/fansAdd";
        //隐私
        public static String privacy = basePre +  "mag/user/v1/user/privacy";
        /**
         * v3 privacy setter, distinct from the v1 privacy field above.
         */
        public static String userPrivacySet = basePre + "mag/user/v3/user/userPrivacySet";
        //用户动态
        public static final String userDynamic = basePre + "mag/user/v1/User/userActivityPage";
        //我的回帖
        public static final String replyList = basePre + "mag/user/v1/User/userReplyList?type=1";
        //我的发帖，我的帖字
        public static final String userContentList = basePre + "mag/user/v1/user/userContentList";
        //我的收藏
        public static final String userCollect = basePre + "mag/user/v1/User/userCollectList";
        public static final String changeCurrentCert = basePre + "mag/user/v1/user/changeCurrentCert";
        public static final String changUserHead = basePre + "mag/user/v1/user/changUserHead";
        public static final String changeUserBackPic = basePre + "mag/user/v1/User/changeHeadpic";
        //取消关注
        public static final String fansRemove = basePre + "mag/user/v1/UserRelation/removeRelation";
        /**
         * Friend request under UserRelation; agreeing to and deleting requests live in Chat as
         * applyAgree and delFriendApply.
         */
        public static final String applyFriend = basePre + "mag/user/v1/UserRelation/applyFriend";
        //新注册和最近活跃
        public static final String newRegisterAndLastActive = basePre + "mag/user/v1/User/newRegisterAndLastActive";
        //全部认证与分类
        public static final String allCertAndClass = basePre + "mag/user/v1/User/getAllCertAndClass";
        //获取个人信息
        public static final String getAllInfo = basePre + "mag/user/v1/User/getUserInfo";

        public static final String myCert = basePre + "mag/user/v1/User/myCert";
        //个人中心
        public static final String myCenter = basePre + "mag/user/v1/user/myCenter";
        /**
         * Home-page tag read and save share the same user path.
         */
        public static final String getTagsByMyHome = basePre + "mag/user/v1/user/getTagsByMyHome";
        public static final String saveTagsByMyHome = basePre + "mag/user/v1/user/saveTagsByMyHome";
        public static final String userListByClass = basePre + "mag/user/v1/User/getUserListByClass";
        public static final String interestInPeopleList = basePre + "mag/user/v1/user/interestInPeopleList";

        public static final String checkChat = basePre + "mag/user/v1/User/checkChat";

        public static final String repairChatAndResToken = basePre + "mag/user/v1/User/repairChatAndResToken";

        public static String memberCard = basePre + "mag/user/v1/user/memberCard";
        public static String getCountryCode = basePre + "mag/user/v1/CountryCode/getCountryCode";

        public static final String joinTopic = basePre + "mag/user/v1/user/userShowTopic";
        public static final String joinCircle = basePre + "mag/user/v1/user/userCircle";
        public static final String friendActivityPage = basePre + "mag/user/v1/user/friendActivityPage";
        public static final String getVideoPage = basePre + "mag/user/v2/user/getVideoPage";
        //用户资料
        public static final String userProfileList = basePre + "mag/user/v1/User/userProfileList";
        public static final String userProfileUpdate = basePre + "mag/user/v1/User/userProfileUpdate";

        /**
         * The pin record and its cancel action use the v2 User path.
         */
        public static final String userTopRecord = basePre + "mag/user/v2/User/userTopRecord";
        public static final String cancelUserTopRecord = basePre + "mag/user/v2/User/cancelUserTopRecord";
        /**
         * v3 user info path, alongside the v1 getAllInfo field; each string is a separate address.
         */
        public static String getUserInfoV3 = basePre + "mag/user/v3/user/getUserInfo";
        public static String setHomeVisible = basePre + "mag/user/v1/user/homePageSetting";
        public static String userReportView = basePre + "mag/user/v1/user/userReportView";
        public static final String userTagDetailsPage = basePre + "mag/user/v1/user/userTagDetailsPage";
        public static String getUsePrivacy = basePre + "mag/user/v3/user/getUsePrivacy";
        public static String addUserToBlack = basePre + "mag/user/v1/user/blackAdd";
        public static String userFuncManageList = basePre + "mag/user/v3/user/userFuncManageList";
        public static String userCardInfo = basePre + "mag/user/v1/user/userCardInfo";
        public static String userForumOrShowPage = basePre + "mag/user/v2/user/userForumOrShowPage";
        public static String addChildrenAccount = basePre + "mag/user/v1/User/addChildAccount";

        public static String fastUmengLogin = basePre + "mag/user/v1/user/quickLogin";
        public static String getUsernamePaySetting = basePre + "mag/user/v1/user/getUsernamePaySetting";
        public static String usernameChange = basePre + "mag/user/v1/usernameChange/usernameChange";
        public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";
        public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";
        /**
         * Account list, pin, switch and delete actions for linked accounts share the v1 User path.
         */
        public static String listAccount = basePre + "mag/user/v1/User/listAccount";
        public static String toTopAccount = basePre + "mag/user/v1/User/toTopAccount";
        public static String childAccountLogin = basePre + "mag/user/v1/User/childAccountLogin";
        public static String saveUserRemarkName = basePre + "mag/user/v1/user/saveUserRemarkName";
        /**
         * Order action under usernameChange. Collection.setOrder is a different address despite
         * the same field name.
         */
        public static String setOrder = basePre + "mag/user/v1/usernameChange/setOrder";
        public static String delAccount = basePre + "mag/user/v1/User/delAccount";
        /**
         * Withdraw apply and recall share the userWithdraw path.
         */
        public static String applyWithdraw = basePre + "mag/user/v1/userWithdraw/applyWithdraw";
        public static String recallWithdraw = basePre + "mag/user/v1/userWithdraw/recallWithdraw";
        public static String userRemarkList = basePre + "mag/user/v1/user/userRemarkList";
        /**
         * Same path as Show.getVestUserList; both holders reach the one server action.
         */
        public static String getVestUserList = basePre + "mag/user/v1/AdminUser/getVestUserList";
        public static String activityRoleSetting = basePre + "mag/user/v1/User/activityRoleSetting";
    }

    //商家
    public static class Business{
        /**
         * Merchant home, lists and albums use the Merchant path, except the fans list, which uses
         * the circle fansPage path.
         */
        public static String businessHomePage=basePre + "mag/user/v1/Merchant/businessHome";
        public static String businessAllBusiness=basePre + "mag/user/v1/Merchant/businessList";
        public static String businessAllCoupon=basePre + "mag/user/v1/Merchant/couponList";
        //        商家相册
        public static String businessPhoto=basePre+ "mag/user/v1/Merchant/businessPhotoAlbum";
        //        商家门店地址
        public static String businessStore=basePre+ "mag/user/v1/Merchant/businessShopsAddress";
        //        商家圈子
        public static String businessCircle=basePre+ "mag/user/v1/Merchant/businessCircleList";
        //商家圈子
        public static String merchantCircleHome=basePre+ "mag/user/v1/Merchant/businessCircleHome";
        //全部粉丝
        public static String businessFans=basePre+ "mag/circle/v1/circle/fansPage";
        //        商家管理
        public static String addManager =basePre + "mag/user/v1/Merchant/addManager";
        /**
         * Classification and manager removal join addManager on the Merchant path; delBusinessFans
         * removes circle fans through the Merchant path as well.
         */
        public static  String getAllClassification=basePre + "mag/user/v1/Merchant/getAllClassification";
        public static  String delManager =basePre + "mag/user/v1/Merchant/delManager";
        public static String delBusinessFans=basePre+"mag/user/v1/Merchant/delCircleFans";
    }

    //有赞
    public static class YouZan{
        /**
         * Absolute addresses on an external host, independent of basePre; initToken, logout and
         * login are kept together here.
         */
        public static String initToken = "https://uic.youzan.com/sso/open/initToken";
        public static String loginOutYouZan = "https://uic.youzan.com/sso/open/logout";
        public static String loginYouZan = "https://uic.youzan.com/sso/open/login";
    }

    /**
     * Unlike MemberMakeFriends, these addresses sit under basePre's addon path rather than the
     * configured make_friends_domain.
     */
    public static class MakeFriends{
        //交友 活动
        public static String makeFriendsIndex = basePre +"mag/addon/v1/friend/index";
        /**
         * Matching list, greeting, like and greeting payment all sit under addon friend.
         */
        public static String makeFriendsList = basePre +"mag/addon/v1/friend/getMatchingFriends";
        public static String makeFriendsHiUser = basePre +"mag/addon/v1/friend/getHiUser";
        public static String makeFriendsSaveLike = basePre +"mag/addon/v1/friend/saveLike";
        public static String makeFriendsPayHiPair = basePre +"mag/addon/v1/friend/payHiPair";
    }

    // 同城
    public static class MemberMakeFriends{
        /**
         * Every address here is make_friends_domain, read from SiteConfig when this holder
         * initializes, followed directly by the path. The domain must end with '/', since none is
         * inserted. A null domain becomes the text "null" at the start of each address, as Java
         * string concatenation does.
         */
        public static String cardList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cardList";//名片列表
        public static String queryConditions = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/queryConditions";//筛选项的条件
        public static String makeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendInfo";//获取个人同城信息
        public static String saveMakeFriendInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/saveMakeFriendInfo";//提交同城个人信息
        public static String savePrivacySet = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/savePrivacySet";//保存隐私设置
        public static String listLikeMe = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLikeMe";//喜欢我的人
        public static String listMyLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMyLike";//我喜欢的人

        public static String listMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listMatching";//符合规则的人

        public static String toEncounterOperation= Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/toEncounterOperation";//遇见

        public static String cancelLike = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelLike";//取消喜欢

        public static String cancelMatching = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/cancelMatching";//删除遇见
        /**
         * The only final field here, so it keeps its first value even if code reassigns the
         * others.
         */
        public static final String makeFriendsHomepage = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsHomepage";//个人同城详情
        public static String makeFriendList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsList";//同城列表
        public static String makeFriendsStyleList = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/makeFriendsStyleList";//同城动态列表
        public static String latelyOnline = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/listLatelyOnline";//最近在线
        /**
         * The payment action sits under api/pay rather than api/meet, but on the same configured
         * domain.
         */
        public static String meetPay = Ioc.get(SiteConfig.class).make_friends_domain + "api/pay/v1/payForSee";
        public static String remindUserPerfectInfo = Ioc.get(SiteConfig.class).make_friends_domain + "api/meet/v1/remindUserPerfectInfo";//提醒完善资料

    }

    /**
     * 贴子专栏
     */
    public static class SpecialColumn{
        /**
         * Addresses here start from pay_column_domain, read from SiteConfig when this holder
         * initializes. Like the meet domain, it must end with '/' because the path is appended as
         * is.
         */
        public static String getColumnInfo = Ioc.get(SiteConfig.class).pay_column_domain + "api/v2/column/getColumnInfo";//获取专栏信息
        public static String pageContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageContent";//分页贴字列表
        public static String buyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/buyColumn";//购买专栏
        public static String buyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/buyContent";//购买贴字
        /**
         * The only member of this holder that uses basePre instead of pay_column_domain, so
         * recharging goes through the main host.
         */
        public static String recharge = basePre + "mag/user/v1/virtualCurrency/budgetRecharge";//预充值
        public static String pageBuyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/pageBuyColumn";//分页购买的专栏
        public static String pageBuyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageBuyContent";//返回用户已经购买文章的数据列表
        public static String contentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v2/contentView";//贴字详情
        /**
         * Video detail uses a separate action from contentView on the same v2 content path.
         */
        public static String videoContentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v2/videoContentView";//视频贴字详情

        public static String replyList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/replyList";//回复列表
        public static String commentList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentList";//评论列表
        public static String applaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/applaud";//评论点赞
        public static String cancelApplaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/cancelApplaud";//评论取消点赞

        /**
         * Reply and delete use the comment path alongside replyList and commentList.
         */
        public static String commentReply = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentReply";//评论评论、回复
        public static String commentDelete = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentDelete";//删除自己的评论
        /**
         * The redeem and category paths lack the version segment pattern of their neighbours; each
         * string is used as written.
         */
        public static String redeemUrl = Ioc.get(SiteConfig.class).pay_column_domain + "api/redeem/redeemUrl";
        public static String categoryColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/listPage";

    }

    // 图集
    public static class Gallery{
        //        图片详情
        public static final String picsDetail = basePre + "mag/info/v1/pics/picsDetail";
        //        贴字专栏
        public static final String picColumn = basePre + "mag/info/v1/pics/columnDetail";
        //    相册
        public static final String albumList = basePre + "mag/info/v1/pics/albumList";
        //相册详情
        public static final String albumDetail = basePre + "mag/info/v1/pics/albumDetail";
        /**
         * Picture comments, likes and replies use the info pics path, mirroring the field names of
         * Show and Video.
         */
        public static final String commentListv2 = basePre + "mag/info/v1/pics/showCommentv2";
        //评论赞
        public static String applaudComment = basePre + "mag/info/v1/pics/applaudComment";
        //评论取消点赞
        public static String cancelApplaudComment = basePre + "mag/info/v1/pics/cancelApplaudComment";
        //删除评论
        public static String deleteComment = basePre + "mag/info/v1/pics/commentDelete";
        /**
         * The field name replayList maps to the replyList action on the pics path.
         */
        public static String replayList = basePre + "mag/info/v1/pics/replyList";

        public static String contentAddComment = basePre + "mag/info/v1/pics/contentAddComment";

        public static String contentCancelApplaud = basePre + "mag/info/v1/pics/contentCancelApplaud";
        /**
         * Final, while contentCancelApplaud above is not, so only the cancel address can be
         * reassigned.
         */
        public static final String contentAddApplaud = basePre + "mag/info/v1/pics/contentAddApplaud";
        public static String limitCommentHot= basePre + "mag/info/v1/pics/limitCommentHot";
        //相关图集
        public static final String relatedPicList = basePre + "mag/info/v1/pics/relatedPicList";
    }

    /**
     * 公共接口
     */
    public static class Common{
        // 广告
        public static final String ad = basePre + "mag/operative/v1/ad/listNotEndByPlace";
        //收藏
        public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";
        //取消收藏
        public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";
        //检测是否收藏
        public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";
        //检查更新
        public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";
        //默认网页
        public static final String defaultWebUrl = basePre + "mag/index/v1/index/defaultWap";
        //分享回调
        public static String shareCallBack = basePre + "mag/circle/v1/show/showShareCallback";
        //分享成功回调
        public static final String successCallBack = basePre + "mag/user/v1/share/successCallBack";
        //配置数据
        public static final String config = basePre + "mag/index/v2/index/config";
        /**
         * Non-final, unlike config above it, so the pages address can be replaced at runtime.
         */
        public static String page = basePre + "mag/index/v2/index/pages";
        public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";
        public static final String defaulttools = basePre + "mag/config/v1/Tools/toolsDefaultGetFour";
        //获取七牛token
        public static final String qiniu_token = basePre + "core/attachment/attachment/getQiNiuToken";

        public static final String wapManage = basePre + "/mag/circle/v1/adminCircle/wapManage";
        public static final String videoChuangjianCheck = basePre + "mag/index/v1/cloudAd/videoChuangjianCheck";

        public static final String videoDownloadInfo = basePre + "mag/circle/v1/circle/loadVideoDownloadInfo";

        // cloudAd
        public static final String getCJCloudAdIds = basePre + "mag/index/v1/cloudAd/getChuangJianAdIds?type=2";
        /**
         * Both cloud ad id fields carry a preset type=2 query, so further parameters need '&', not
         * '?'.
         */
        public static final String getCloudAdIds = basePre + "mag/open/cloudAd/getCloudAdIds?type=2";


        // 支付：
        public static final String orderPay = basePre + "core/pay/pay/walletPay";//订单支付
        /**
         * Phone code request and check share the core/pay path with walletPay and payOrder.
         */
        public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";//短信验证码校验
        public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";//获取短信验证码
        public static final String getIndexWeather = basePre +  "mag/index/v1/Index/getIndexWeather";
        /**
         * Order payment check under core/pay, alongside walletPay.
         */
        public static final String checkOrderPaySuccess = basePre +"core/pay/pay/checkOrderPaySuccess";

        //获取用户红包封面
        public static final String getUserRedPacketCover = basePre +"mag/redpacketcover/v1/cover/getUserRedPacketCover";
        //根据口令获取红包封面
        public static final String getCoverByCode = basePre +"mag/redpacketcover/v1/cover/getCoverByCode";
        //用户资金
        public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";
        //拉取赞赏配置
        public static final String giftAllAvailableList = basePre + "mag/operative/v1/Gift/giftAllAvailableList";
        //用户赞赏

        public static final String userGivingGift = basePre + "mag/operative/v1/Gift/userGivingGift";

        /**
         * Same path as Info.list; two holders name one server action.
         */
        public static final String rolling = basePre + "mag/info/v3/info/infoListByCatId";
        public static String showForumRedPacket = basePre + "mag/circle/v1/redPacketShare/sendRedPacket";//多贴主题红包
        public static final String grabRedPacket = basePre + "mag/circle/v1/redPacketShare/grabRedPacket";//红包

        /**
         * Payment check paired with the redPacketShare send and receive actions here.
         * checkPaySuccess below belongs to the operative v2 RedPacket path instead.
         */
        public static String checkPay = basePre + "mag/circle/v1/redPacketShare/checkPaySuccess";

        //领取红包
        public static String openRedPacket = basePre + "mag/circle/v1/redPacketShare/receiveRedPacket";

        //社区红包主页
        public static final String redPacketPage = basePre + "mag/operative/v1/redPacket/redpacket";
        //            聊天社区红包
        public static final String readPackSend = basePre + "mag/operative/v2/redPacket/sendRedPacket";
        //                检测支付结果成功后,再发红包
        public static String checkPaySuccess = basePre + "mag/operative/v2/RedPacket/checkPaySuccess";

        //                点击领取红包
        public static final String receiveRedPacket = basePre + "mag/operative/v1/redPacket/receiveRedPacket";

        //回帖红包
        public static final String replySendRedPacket  = basePre +"mag/replyreward/v1/replyRedpacket/sendRedPacket";

        public static final String replyreceiveRedPacket  = basePre +"/mag/replyreward/v1/replyRedpacket/receiveRedPacket";
        /**
         * Code word recognition sits on the same CodeWord path as getCodeWord below.
         */
        public static final String discernCodeWord  = basePre +"mag/operative/v1/CodeWord/discernCodeWord";
        //获取口令
        public static final String getCodeWord  = basePre +"mag/operative/v1/CodeWord/getCodeWord";

        public static final String report  = basePre +"mag/user/v1/User/userReport";

        //获取秘钥
        public static final String token = basePre + "mag/cloud/cloud/getUnionToken";
        //创建订单
        public static final String orderCreate = basePre + "core/pay/pay/payOrder";

        //七牛语音上传
        public static final String qiniu_audio_save = basePre + "core/attachment/attachment/uploadQiNiuAudioNew";

        //七牛上传视频
        public static final String qiniu_video_save = basePre + "core/attachment/Attachment/uploadQiNiuVideoNew";
        //七牛上传附件
        public static final String qiniu_attachment_save = basePre + "core/attachment/attachment/uploadQiNiuAttach";
        //七牛上传图片
        public static final String qiniu_save = basePre + "core/attachment/attachment/uploadQiNiuPicNew";

        //oss上传语音
        public static final String oss_audio_save = basePre + "core/attachment/attachment/uploadOssAudioNew";

        //oss上传视频
        public static final String oss_video_save = basePre + "core/attachment/Attachment/uploadOssVideoNew";
        //oss上传附件
        public static final String oss_attachment_save = basePre + "core/attachment/attachment/uploadOssAttach";
        //oss上传图片
        public static final String oss_save = basePre + "core/attachment/attachment/uploadOssPicNew";

        //            获取OSS上传的token
        public static final String oss_token = basePre + "core/attachment/Attachment/getOssStsInfo";

    }

    /**
     * 找一找
     */
    public class Find {
        /**
         * Find is an inner class without the static modifier, yet these fields are static final
         * constant expressions, which such a class may declare. Reading API.Find.find_index
         * therefore needs no instance of API.
         */
        public static final String find_index = basePre + "mag/find/v1/find/cityLifeList";
        public static final String find_act_list = basePre + "mag/activity/v1/activity/activityList";
        public static final String find_act_all_list = basePre + "mag/activity/v1/activity/activityListAll";

    }

    /**
     * 打卡贴
     */
    public static class Clock{
        /**
         * Punch card actions share the PunchCard path; list, detail, comment and like variants
         * follow below.
         */
        public static final String contentDel= basePre + "mag/circle/v1/PunchCard/contentDel";//打卡删除
        public static final String contentAdd= basePre + "mag/circle/v1/PunchCard/contentAdd";//打卡添加

        public static final String getTaskLists = basePre + "mag/circle/v1/PunchCard/getTaskList";//获取打卡任务列表

        public static final String punchCard = basePre + "mag/circle/v1/PunchCard/addPunchCardRecord";//打卡签到

        public static final String habitRank = basePre + "mag/circle/v1/PunchCard/habitAllRank";//获取好习惯排行榜

        public static final String taskRank = basePre + "mag/circle/v1/PunchCard/taskRank";//获取打卡排行榜

        public static final String clockInAddComment = basePre + "mag/circle/v1/PunchCard/contentAddComment";

        public static final String clockInCancelApplaud = basePre + "mag/circle/v1/PunchCard/contentCancelApplaud";

        public static final String clockInAddApplaud = basePre + "mag/circle/v1/PunchCard/contentAddApplaud";
        //打卡圈子信息
        public static final String clockRing = basePre + "mag/circle/v1/PunchCard/circleInfo";

        /**
         * Comment likes, content lists and comment deletion for punch cards all use the PunchCard
         * path, mirroring the Show action names.
         */
        public static final String clockInapplaudComment = basePre + "mag/circle/v1/PunchCard/applaudComment";
        public static final String clockIncontentList = basePre + "mag/circle/v1/PunchCard/contentView";
        public static final String clockIncontentNew = basePre + "mag/circle/v1/PunchCard/contentNew";
        public static final String clockIncontentHot = basePre + "mag/circle/v1/PunchCard/contentHot";
        public static final String clockInshowComment = basePre + "mag/circle/v1/PunchCard/showComment";
        public static final String clockIncancelapplaudComment = basePre + "mag/circle/v1/PunchCard/cancelApplaudComment";
        public static final String clockIncommentDel = basePre + "mag/circle/v1/PunchCard/commentDelete";


    }

    //聊天
    public static class Chat{
        /**
         * Group actions use the ChatGroups path, while private letters and notifications use the
         * user UserNotify paths.
         */
        public static final String pageApplyJoinMember = basePre + "mag/easemob/ChatGroups/pageApplyJoinMember";
        public static final String letterDelete = basePre + "mag/user/v1/UserNotify/userMessageDelUser";
        public static final String sendMessage = basePre + "mag/user/v1/UserNotify/userMessageSendMsg";
        public static final String letterMessage = basePre + "mag/user/v1/UserNotify/userMessageList";
        public static final String syncChatInfor = basePre + "mag/easemob/ChatGroups/updateUserInfo";
        public static String getUserAliImConversationList = basePre + "mag/user/v1/userNotify/getUserAliImConversationList";
        //获取群信息
        public static  String getChatGroupInfo = basePre + "mag/easemob/v2/ChatGroups/chatGroupInfo";
        //审核入群开关
        public static final String updateGroupsAuditStatus = basePre + "mag/easemob/ChatGroups/updateGroupsAuditStatus";
        //    群聊黑名单
        public static final String groupBlackList = basePre + "mag/easemob/ChatGroups/listChatGroupBlocksUserv2";
        public static final String groupBlackRemove = basePre + "mag/easemob/ChatGroups/deleteBlocksUser";
        public static final String groupBlackAdd = basePre + "mag/easemob/ChatGroups/addBlocksUser";
        public static final String groupAvatar = basePre + "mag/easemob/ChatGroups/getChatGroupPic";


        /**
         * The joined-group list comes in two forms, the v2 action name on the same path.
         */
        public static final String groupList = basePre + "mag/easemob/ChatGroups/listJoinedChatGroups";
        public static final String groupListV2 = basePre + "mag/easemob/ChatGroups/listJoinedChatGroupsv2";
        //搜索群接口
        public static String chatRoomList =basePre+ "mag/easemob/ChatGroups/chatRoomSearch";

        public static final String delFriendApply = basePre + "mag/user/v1/UserRelation/delFriendApply";
        public static final String groupDetail = basePre + "mag/easemob/ChatGroups/getChatGroupInfo";
        //获取群内成員
        public static final String groupMembers = basePre +  "mag/easemob/ChatGroups/pageChatGroupUserv2";
        /**
         * Join request handling: delete and agree act on the pending applicants listed by
         * pageApplyJoinMember.
         */
        public static final String deleteApplyJoinMember = basePre + "mag/easemob/ChatGroups/deleteApplyJoinMember";
        public static final String agreedApplyJoinMember = basePre + "mag/easemob/ChatGroups/agreedApplyJoinMember";
        public static final String loadUsers = basePre + "mag/user/v1/User/LoadUsers";
        /**
         * Manager add, remove and info share the ChatGroups path.
         */
        public static final String addGroupsManager = basePre + "mag/easemob/ChatGroups/addGroupsManager";
        public static final String removeGroupsManager = basePre + "mag/easemob/ChatGroups/removeGroupsManager";
        public static final String getGroupsManagerInfo = basePre + "mag/easemob/ChatGroups/getGroupsManagerInfo";

        /**
         * The host is built from the app_code string resource as a subdomain, so Chat must not be
         * initialized before Ioc holds the application context. Reading only constant fields does
         * not initialize Chat. The first read of any of these five fields, or of another non-final
         * field, does.
         */
        public final static String sendMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.vendorcloud.example/msg/sendMsg";
        public final static String unReadMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.vendorcloud.example/msg/unReadMsg";
        public final static String groupMsgCount = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.vendorcloud.example/msg/groupMsgCount";
        public final static String groupMsg = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.vendorcloud.example/msg/groupMsg";
        public final static String msgHistory = "http://" + Ioc.getApplicationContext().getString(R.string.app_code) + ".chat.vendorcloud.example/msg/msgHistory";
        public static final String applyAgree = basePre + "mag/user/v1/UserRelation/applyAgree";
        //用户消息首页
        public static final String messageIndex = basePre + "mag/user/v3/UserNotify/userNotifyIndex";
        //用户消息列表
        public static final String notifyList = basePre + "mag/user/v3/UserNotify/notifyList";
        /**
         * Dismiss and quit are non-final, so both can be repointed at runtime.
         */
        public static String dismissGroups = basePre + "mag/easemob/ChatGroups/dismissGroups";
        public static String quitGroups = basePre + "mag/easemob/ChatGroups/quitGroups";

        public static String getGroupAudit = basePre +"mag/easemob/ChatGroups/getChatGroupAudit";

        //搜索首页
        public static final String searchIndex = basePre + "mag/user/v1/UserNotify/searchIndex";
        //邻里
        public static final String nearByList = basePre + "mag/user/v1/UserNotify/userNearbyList";
        //我的粉丝
        public static final String fansList = basePre + "mag/user/v1/UserNotify/myFansList";
        //我的关注
        public static final String followList = basePre + "mag/user/v1/UserNotify/MyFollowsList";
        //邻近动态
        public static final String nearByDynamic = basePre + "mag/user/v1/User/userNearActivityPage";
        //用户搜索
        public static final String userSearch = basePre + "mag/user/v1/User/userSearch";
        //清除位置
        public static final String exitLocation = basePre + "mag/user/v1/UserNotify/clearLocation";
        /**
         * Announcement publish and fetch pair on the ChatGroups path.
         */
        public static final String groupAnnouncementSend = basePre + "mag/easemob/ChatGroups/publicAnnouncement";
        public static final String groupContent = basePre + "mag/easemob/ChatGroups/getChatGroupAnnouncement";
        //最近联系人
        public static final String userMsgList = basePre + "mag/user/v1/UserNotify/userMessageGroupList";
        /**
         * The service chat page and send action share the cmsServiceChat naming on the UserNotify
         * path.
         */
        public static final String serviceChatPage = basePre + "mag/user/v1/UserNotify/cmsServiceChatPage";
        public static final String serviceChat = basePre + "mag/user/v1/UserNotify/cmsServiceChat";

        public static final String remindList = basePre + "mag/user/v1/UserNotify/remindList";
        public static final String visitor = basePre + "mag/user/v1/User/listUserVisitor";
        /**
         * Join-request check on the v2 ChatGroups path; userApply below submits the request.
         */
        public static String checkUserApply = basePre + "mag/easemob/v2/ChatGroups/checkUserApply";

        /**
         * Friend list, black list and friend request list use the user module paths, not
         * ChatGroups.
         */
        public static final String myFriend  = basePre + "mag/user/v1/UserRelation/listMyFriend";

        public static final String blackAlls  = basePre + "mag/user/v1/User/blacks";
        public static final String blackAdd  = basePre + "mag/user/v1/User/blackAdd";
        public static final String blackDelete  = basePre + "mag/user/v1/User/blackDelete";

        /**
         * assistant pulls the current messages and oldassistant the older ones, on the operative
         * assistant path also used by the detail, menu and history fields.
         */
        public static final String assistant = basePre + "mag/operative/v1/assistant/pullAssistantMsg";
        public static final String oldassistant = basePre + "mag/operative/v1/assistant/pullOldAssistantMsg";

        public static final String listFriend  = basePre + "mag/user/v1/UserRelation/listFriendApply";

        public static String assistantDetailInfo = basePre + "mag/operative/v1/assistant/assistantDetail";
        public static String customMenu = basePre + "mag/operative/v1/assistant/assistantMenu";
        public static String communityHistory = basePre + "mag/operative/v1/assistant/listHistoryAssistantMsg";

        public static String applyChatGroup = basePre + "mag/easemob/ChatGroups/userApply";

        public static String checkCreateGroup= basePre + "mag/easemob/ChatGroups/checkInfo";

        /**
         * A single action for editing or creating a group; createGroup below points at the
         * dedicated create action.
         */
        public static String editOrCreateChatGroup= basePre + "mag/easemob/ChatGroups/editOrCreateChatGroup";

        public static final String userOwnGroup = basePre + "mag/easemob/ChatGroups/userOwnGroup";
        public static String createGroup = basePre + "mag/easemob/ChatGroups/createChatGroup";
        public static String removeChatGroup = basePre + "mag/easemob/ChatGroups/removeChatGroup";
        /**
         * Both do-not-disturb addresses use a lower-case chatGroups segment, unlike the other
         * group actions.
         */
        public static String noDisturb = basePre + "mag/easemob/chatGroups/noDisturb";
        public static String noDisturbGroup = basePre + "mag/easemob/chatGroups/noDisturbGroup";
        public static String removeGroupsUser = basePre + "mag/easemob/ChatGroups/removeGroupsUser";
        /**
         * Old notification list on v3, and deletion of single or all notifications on v1.
         */
        public static String historyNotifyList = basePre + "mag/user/v3/userNotify/oldNotifyList";
        public static String deleteNotify = basePre + "mag/user/v1/userNotify/delUserNotify";
        public static String deleteAllNotify = basePre + "mag/user/v1/userNotify/delAllUserNotify";
    }

    /**
     * 资讯
     */
    public static class Info{
        /**
         * Same path as Common.rolling; only the holder differs.
         */
        public static final String list= basePre + "mag/info/v3/info/infoListByCatId";
        public static final String channelConfigById = basePre + "mag/info/v2/channel/channelConfigById";
        //栏目配置子数据，用此接口
        public static final String channelInfo = basePre + "mag/info/v2/channel/infoListByCatId";
        /**
         * v1 form of the category list; channelInfo above uses v2 under the same action name.
         */
        public static final String channelInfoList = basePre + "mag/info/v1/channel/infoListByCatId";
        public static final String catInfo = basePre + "mag/info/v1/info/catInfo";
        /**
         * Same ad placement path as Common.ad.
         */
        public static final String PicSlidePlace = basePre + "mag/operative/v1/ad/listNotEndByPlace";
        public static final String catNearActivityPage = basePre + "mag/user/v1/User/catNearActivityPage";
        public static final String infoShared = basePre + "mag/info/v1/info/infoShared";
        public static final String subjectInfoList = basePre + "mag/info/v1/Info/infoSubject";
        public static final String getInfoStyleType = basePre + "mag/info/v2/info/getInfoStyleType";

    }
    /**
     * 常量事件
     */
    public static class Event{
        /**
         * Event names are string keys compared by value, so a sender and a listener must use the
         * same value, not merely a similar field name. Several values differ from their field
         * names, such as ciccleTree carrying "circle_tree_change", and field case need not match
         * the value.
         */
        public static final String updateUI = "updateUI";
        /**
         * switchAccountNumber and switchAcccount below carry different values, so they are
         * distinct events.
         */
        public static final String switchAccountNumber = "switchAccountNumber";
        public final static String chat_msg_come = "chat_msg_come";
        public final static String chat_login_sucess = "chat_login_sucess";
        public final static String chat_account_Conflict = "chat_account_Conflict";
        public final static String clickAll = "clickAll";
        public final static String post_state_change = "post_state_change";
        public final static String refresh_msg_count = "refresh_msg_count";
        public final static String update_vote = "update_vote";
        public final static String user_tools_change = "user_tools_change";
        public final static String switchAcccount = "switchAcccount";
        public final static String find_page_change = "index_page_change";
        public final static String index_fragment_change = "index_fragment_change";
        public final static String showInfo = "showInfo";
        public final static String ciccleTree = "circle_tree_change";
        public final static String updateGroup = "updateGroup";
        public final static String remark_name_change = "remark_name_change";
        public final static String dissolveGroup = "dissolveGroup";
        public final static String removeGroup = "removeGroup";
        public final static String add_group_manager = "add_group_manager";
        public final static String finish = "finish";
        public final static String changeUserHead = "changeUserHead";
        public final static String index_page_change = "index_page_change";
        public final static String pic_captcha_success = "pic_captcha_success";
        public final static String announcementSend = "announcementSend";
        public final static String addAccount = "addAccount";
        /**
         * The value uses underscores, apply_add_group, unlike the field name.
         */
        public final static String applyAddGroup = "apply_add_group";
        public final static String clockInSuccess = "clockInSuccess";//打卡成功（打卡和其他公用的）
        public final static String clockInContentDetail = "clockInContentDetail";//打卡详情
        public final static String setting_font = "setting_font";
        public final static String agreeOrdelApply = "agreeOrdelApply";
        public final static String shareChat = "shareChat";
        public final static String collect = "collect";
        public final static String show_post = "show_post";
        public final static String circle_join_change = "circle_join_change";
        public final static String circle_look_pic = "circle_look_pic";
        public final static String nearPost = "near_post";
        public final static String change_sign = "change_sign";
        public final static String clockInRemind = "clockInRemind";//签到提醒
        public final static String notification_next = "notification_next";
        public final static String redraw = "redraw";
        public final static String threadPost = "threadPost";
        public final static String change_pwd = "change_pwd";
        public final static String isInterceptBack = "isInterceptBack";
        /**
         * The value is "sign_out", separate from loginOut below, whose value is "loginOut".
         */
        public final static String signOut = "sign_out";
        public final static String comment_delete = "comment_delete";
        public final static String payVerify = "payVerify";

        public final static String FullScreen = "FullScreen";
        public final static String unFullScreen = "unFullScreen";
        /**
         * Non-final, so code may reassign this key; a listener bound to the old value would then
         * no longer match.
         */
        public static String deleteNotify = "deleteNotify";
        public final static String isMediaPlayer = "isMediaPlayer";
        public final static String businessManagerChange = "businessManagerChange";
        public final static String loginSuccess = "loginSuccess";
        public final static String login_main_index = "login_main_index";
        public final static String protect_eye_mode_change = "protect_eye_mode_change";
        public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";//更新个人首页动态
        public static final String common_web_destory = "common_web_destory";
        public static final String MEET_FILTER = "meet_filter";//筛选同城条件
        /**
         * The value is all lower case, red_pack_cover_refresh, even though the field name ends in
         * a lower-case h.
         */
        public static final String RED_PACK_COVER_REFRESh = "red_pack_cover_refresh";
        public static final String send_card_success = "send_card_success";
        public static final String send_card_success_close = "send_card_success_close";
        public static final String loaction = "loaction";
        public static final String paySuccess = "paySuccess";
        public static final String recordOk = "recordOk";
        public static final String loactionsIndex = "loactionsIndex";
        public static final String loactionsRank = "loactionsRank";
        public static final String loginOut = "loginOut";
        public static final String SEND_GIFT = "SEND_GIFT";
        public static final String playMusic = "playMusic";
        public static final String pauseMusic = "pauseMusic";
        /**
         * Service control keys hold lower-case values that differ from the field names; for
         * example, CLOSEAudioService holds "audioservice".
         */
        public static final String CLOSEAudioService = "audioservice";
        public static final String CLOSEFloatViewService = "closefloatviewservice";
        public static final String STARTAUDIOSERVICE = "startaudioservice";
        public static final String STARTFLOATVIEWSERVICE = "startfloatviewservice";
        public static final String youzanLoginSuccess = "youzanLoginSuccess";
    }

    /**
     * Refers to basePre through API explicitly and gives the same address form as the other
     * holders; the field is non-final, so it can be reassigned.
     */
    public static class Download{
        public static  String delAttachment = API.basePre + "mag/circle/v1/forum/delAttachment";//删除附件
    }

}
