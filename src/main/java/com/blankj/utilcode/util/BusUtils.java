/*
 * Runs a process-wide, tag-based event bus. Each subscription is a string record of tag, declaring
 * class name, method name, parameter type name, sticky flag and thread mode, built into a table by
 * the constructor or added through subscribe, and the methods are found and called by reflection.
 * register files a live instance under its runtime class name; the first time that class name is
 * seen, it checks every record's declaring class against it, so records on a base class reach
 * subclass instances, and it then replays stored sticky content to that one instance. post walks
 * the tag's record list, resolves and caches each record's Method, and calls it on the live
 * instances of every matched class, on the thread the record names. postSticky also keeps the
 * content per declaring class and tag until removeSticky or a newer postSticky replaces it, and
 * register is what delivers it later, so a class must be registered, and therefore scanned, before
 * broadcasts can find its instances.
 */
package com.blankj.utilcode.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * All bus state lives in instance maps, and the static helpers forward to the single instance from
 * InstanceHolder, so callers of the static API and holders of getDefault() share the same records,
 * instances and sticky content. Creating another instance with new builds a separate bus with its
 * own copy of the default table.
 */
public final class BusUtils {

    /**
     * Log tag for every Log.e and Log.w call below, such as the messages for unknown tags,
     * duplicate registrations and records without live instances.
     */
    public static final String TAG = "BusUtils";
    /**
     * Tag to subscriptions, in insertion order. This is the only source of subscription data;
     * nothing reads the Bus annotation at runtime.
     */
    public final Map<String, List<BusInfo>> subscriptionsByTag;
    /**
     * Maps the exact runtime class name (getClass().getName(), not a supertype) to the instances
     * registered now. An entry is created on the first register of a class and stays, possibly
     * empty, after unregister, and addSubscriber relies on that entry to tell whether the class
     * was already scanned.
     */
    public final Map<String, Set<Object>> subscribersByClass;
    /**
     * Maps the runtime class name to the tags whose record class is that class or one of its
     * supertypes. findTagsForClass fills it once per class name, and a present entry, even an
     * empty list, marks the class as scanned so the reflection pass is not repeated.
     */
    public final Map<String, List<String>> tagsByClassName;
    /**
     * Keyed by the declaring class name from BusInfo.className, not the runtime class of any
     * instance, then by tag, holding the last content posted sticky for that tag. A new postSticky
     * on the same tag overwrites the earlier content, and replayStickyEvents walks an instance's
     * class chain to find these entries.
     */
    public final Map<String, Map<String, Object>> stickyEventsByClass;

    // Marker content for events that carry no parameter
    public static final Object NULL_MARKER = "nULl";

    /**
     * @return 一个全局的事件总线单例
     */
    public static BusUtils getDefault() {
        // Returns the holder's static field. The JVM initialises InstanceHolder on its first use,
        // so the default table is built once, on whichever thread first reaches a static entry
        // point.
        return InstanceHolder.getInstance();
    }

    public static void register(@Nullable final Object subscriber) {
        // Null is ignored. A second call with an instance that is already registered only logs a
        // warning and does not replay sticky content again.
        getDefault().addSubscriber(subscriber);
    }

    public static void unregister(@Nullable final Object subscriber) {
        // Removes the instance from its class's set. The class's scan result and its name in
        // matchedClassNames stay, so registering another instance of that class later skips the
        // scan.
        getDefault().removeSubscriber(subscriber);
    }

    public static void post(@NonNull final String tag) {
        // Posts NULL_MARKER, which makes invokeSubscribers call the method with no arguments. Use
        // it only for tags registered with an empty paramType: for a method that expects a
        // parameter, Method.invoke throws IllegalArgumentException, which invokeSubscribers does
        // not catch.
        getDefault().postEvent(tag, NULL_MARKER);
    }

    public static void post(@NonNull final String tag, @NonNull final Object content) {
        // The content is passed as the single argument. It must be an instance of the registered
        // parameter type, or the boxed form for a primitive type such as int, because
        // Method.invoke unboxes it. Passing NULL_MARKER here behaves the same as post(tag).
        getDefault().postEvent(tag, content);
    }

    public static void postSticky(@NonNull final String tag) {
        // Stores NULL_MARKER as the sticky content for the tag's sticky records, so a later replay
        // also calls their no-argument methods.
        getDefault().postStickyEvent(tag, NULL_MARKER);
    }

    public static void postSticky(@NonNull final String tag,
            final Object content) {
        // content is not marked @NonNull here, but it must not be null for tags with sticky
        // records, because postStickyEvent puts it into a ConcurrentHashMap, which rejects null
        // values with NullPointerException.
        getDefault().postStickyEvent(tag, content);
    }

    public static void subscribe(final String tag, final String className, final String methodName,
            final String paramType, final String paramName, final boolean sticky,
            final String threadMode, final int priority) {
        // Appends a record at run time with the given priority. A class that was scanned before
        // this call is not matched to the new record, because findTagsForClass runs once per class
        // name. threadMode must be non-null, and any string other than the ones
        // dispatchOnThreadMode switches on runs on the posting thread.
        getDefault().addSubscription(tag, className, methodName, paramType, paramName, sticky, threadMode,
                priority);
    }

    public static void removeSticky(final String tag) {
        // Drops stored sticky content for the tag so that later registrations no longer receive
        // it. Instances that already received it are not affected.
        getDefault().clearStickyEvent(tag);
    }

    public static String describe() {
        // Returns toString(), which lists every tag with its BusInfo records, including whether
        // each Method has been resolved yet.
        return getDefault().toString();
    }

    // Default instance holder
    public static class InstanceHolder {

        /**
         * Built when InstanceHolder is first initialised. The JVM serialises class initialisation,
         * so only one instance is created even if several threads ask for it at once.
         */
        public static final BusUtils INSTANCE = new BusUtils();

        public static BusUtils getInstance() {
            return INSTANCE;
        }
    }

    public BusUtils() {
        // Concurrent maps let posting threads do lookups without locking. The check-then-create
        // steps elsewhere add their own synchronized blocks on these same map objects.
        subscriptionsByTag = new ConcurrentHashMap<>();
        subscribersByClass = new ConcurrentHashMap<>();
        tagsByClassName = new ConcurrentHashMap<>();
        stickyEventsByClass = new ConcurrentHashMap<>();

        // 注册所有流程中用到的事件总线
        registerDefaultSubscriptions();
    }

    /**
     * Fills subscriptionsByTag from a fixed table, one BusInfo per call in call order, so for a
     * tag listed on several lines the list order is the order in which postEventInternal walks the
     * records. Nothing here loads classes or looks up methods: classes are checked at the first
     * register of each class and methods at the first delivery, so a misspelled name only shows up
     * then, as a printed stack trace.
     */
    public final void registerDefaultSubscriptions() {
        // The arguments are tag, declaring class name, method name, parameter type name, parameter
        // name, sticky flag and thread mode, and addDefaultSubscription supplies priority 0.
        // String.class.getName() gives java.lang.String, which loadClass resolves through
        // Class.forName.
        addDefaultSubscription("clickCLoudGamingGameSearchHistory", "com.mitanor.market.ui.activity.cloudgaming.CloudGamingSearchActivity", "onSearchKeywordSelected", String.class.getName(), "keyword", false, "MAIN");
        // An empty paramType makes findMethod look up the method with no parameters, so this tag
        // is meant for post(tag), which sends NULL_MARKER and triggers the no-argument invoke.
        // getDescription prints such a record with empty parentheses.
        addDefaultSubscription("clearCLoudGamingGameSearchHistory", "com.mitanor.market.ui.fragment.cloudgaming.CloudGamingSearchHomeFragment", "clearSearchHistory", "", "", false, "MAIN");
        // Integer.TYPE.getName() is the string int, and loadClass maps it to the primitive class.
        // The method must therefore be declared with an int parameter, and the posted Integer is
        // unboxed by Method.invoke.
        addDefaultSubscription("netplay_game_exit_room_tag", "com.mitanor.market.ui.fragment.simulator.netplay.RoomDetailFragment", "onNetplayGameExit", Integer.TYPE.getName(), "roomId", false, "MAIN");
        addDefaultSubscription("netplay_room_list_refresh_tag", "com.mitanor.market.ui.fragment.simulator.netplay.RoomListFragment", "onRoomListRefresh", Integer.TYPE.getName(), "roomId", false, "MAIN");
        // This uses the same class and parameter type as the line above but a different tag, so
        // the class gets both tags in its tagsByClassName entry and two independent BusInfo
        // records, each caching its own Method.
        addDefaultSubscription("netplay_simulator_app_id_tag", "com.mitanor.market.ui.fragment.simulator.netplay.RoomListFragment", "onSelectGameCallback", Integer.TYPE.getName(), "appId", false, "MAIN");
        // This is the first of many records under userIsLoginTag. Posting the tag walks all of
        // them, and each record delivers to instances of any registered class that is its
        // declaring class or extends it. A record with no live instance logs a not-registered
        // error on a plain post.
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.AppDetailDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemAdGameDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemCommonDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemMultiVerCommonDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemMultiVerDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemSimulatorCommonDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.download.SimulatorDlManagerHelper", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.activity.home.HomeRecommendActivity", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.dialog.ExchangeShareCodeDialogFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.community.CommunityAttentionFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.community.CommunityHomeFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.home.HomeNewGameFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.home.HomeRecommendFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.personalcenter.MineFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.ui.fragment.recommend.RecommendRankFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.choiceness.ItemAmwayStyle", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.classify.ItemClassify", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.classify.ItemMyClassify", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineCommonFunc", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineFollow", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineFuction", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineModel", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMinePlay", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineUserInfo", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTab", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeTab", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.welfare.ItemActivitie", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.welfare.ItemNewGift", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        // These BaseActivity and BaseFragment records are matched by isAssignableFrom, so a
        // registered instance of any subclass is a target. The Method found by getDeclaredMethod
        // on the base class is invoked on that instance with normal virtual dispatch, so an
        // override in the subclass is what runs.
        addDefaultSubscription("userIsLoginTag", "com.mitanor.base.activity.BaseActivity", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("userIsLoginTag", "com.mitanor.base.fragment.BaseFragment", "userIsLogined", "com.mitanor.base.repository.User", "user", false, "MAIN");
        // kotlin.Triple is loaded by name at first delivery, the method must declare exactly that
        // type, and the posted content must be a Triple. The parameter name, here and everywhere
        // below, is used only by getDescription and plays no part in lookup or dispatch.
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.download.AppDetailDownloadHelper", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.download.GoogleDownloadHelper", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.download.ItemCommonDownloadHelper", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.download.ItemDownloadHelper", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.download.UpdateDownloadHelper", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        // This record has a different parameter name from its neighbours. Lookup is by type only,
        // so that makes no difference to delivery.
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity", "appStateTextRefresh", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.ui.fragment.personalspace.AppReleasedListFragment", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_state_text_refresh_tag", "com.mitanor.market.ui.fragment.personalspace.AppReservedListFragment", "appStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        // androidx.core.util.Pair is the AndroidX Pair class, a different type from kotlin.Pair.
        // The declared parameter must be this exact class for getDeclaredMethod to find the
        // method, and the posted content must be an AndroidX Pair.
        addDefaultSubscription("app_extract_restart_tag", "com.mitanor.market.download.AppDetailDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_extract_restart_tag", "com.mitanor.market.download.DlManagerHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_extract_restart_tag", "com.mitanor.market.download.ItemCommonDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_extract_restart_tag", "com.mitanor.market.download.ItemDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        // Despite the word sticky in the tag, these records pass false. postSticky on this tag
        // therefore stores nothing for them and only delivers to instances that are already
        // registered; the flag, not the tag text, decides storage.
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.AppDetailDownloadHelper", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.DlManagerHelper", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        // Records within one tag may name different methods per class, and each BusInfo resolves
        // and caches its own Method independently.
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.ItemAdGameDownloadHelper", "appMultiExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.ItemCommonDownloadHelper", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.ItemDownloadHelper", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.ItemMultiVerCommonDownloadHelper", "appMultiExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.ItemMultiVerDownloadHelper", "appMultiExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.download.MultiVerDlManagerHelper", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_extract_sticky_tag", "com.mitanor.market.floating.FloatingDownloadService", "appExtract", "com.mitanor.market.download.AppExtractEntity", "appExtractEntity", false, "MAIN");
        addDefaultSubscription("app_multi_state_text_refresh_tag", "com.mitanor.market.download.ItemAdGameDownloadHelper", "appMultiStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_multi_state_text_refresh_tag", "com.mitanor.market.download.ItemMultiVerCommonDownloadHelper", "appMultiStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_multi_state_text_refresh_tag", "com.mitanor.market.download.ItemMultiVerDownloadHelper", "appMultiStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_multi_state_text_refresh_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlHomeBottomDialogFragment", "appMultiStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_multi_state_text_refresh_tag", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "appMultiStateTextRefresh", "kotlin.Triple", "integerStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_multi_extract_restart_tag", "com.mitanor.market.download.ItemAdGameDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_multi_extract_restart_tag", "com.mitanor.market.download.ItemMultiVerCommonDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_multi_extract_restart_tag", "com.mitanor.market.download.ItemMultiVerDownloadHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_multi_extract_restart_tag", "com.mitanor.market.download.MultiVerDlManagerHelper", "restartExtract", "androidx.core.util.Pair", "integerLongPair", false, "MAIN");
        addDefaultSubscription("app_speed_multi_tag", "com.mitanor.market.download.ItemMultiVerDownloadHelper", "appSpeedMulti", "androidx.core.util.Pair", "stringStringPair", false, "MAIN");
        addDefaultSubscription("app_speed_multi_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlHomeBottomDialogFragment", "appSpeedMulti", "androidx.core.util.Pair", "stringStringPair", false, "MAIN");
        addDefaultSubscription("app_speed_multi_tag", "com.mitanor.market.ui.fragment.home.HomeChoicenessFragment", "appSpeedMulti", "androidx.core.util.Pair", "stringStringPair", false, "MAIN");
        addDefaultSubscription("simulator_state_text_refresh_tag", "com.mitanor.market.download.ItemSimulatorCommonDownloadHelper", "simulatorStateTextRefresh", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("simulator_state_text_refresh_tag", "com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper", "simulatorStateTextRefresh", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("start_simulator_plugin_tag", "com.mitanor.market.download.ItemSimulatorCommonDownloadHelper", "startSimulatorPlugin", String.class.getName(), "packageName", false, "MAIN");
        addDefaultSubscription("start_simulator_plugin_tag", "com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper", "startSimulatorPlugin", String.class.getName(), "packageName", false, "MAIN");
        // These are the first records with sticky true. postSticky stores the content under this
        // declaring class and tag, and an instance of this class or a subclass registered later
        // gets it replayed through deliverSticky.
        addDefaultSubscription("simulator_extract_progress_tag", "com.mitanor.market.download.ItemSimulatorGameResourceDownloadHelper", "onSimulatorExtractProgress", "com.mitanor.market.download.SimulatorExtractEntity", "extractEntity", true, "MAIN");
        addDefaultSubscription("simulator_extract_progress_tag", "com.mitanor.market.download.ItemSimulatorNetplayFileDownloadHelper", "onSimulatorExtractProgress", "com.mitanor.market.download.SimulatorExtractEntity", "extractEntity", true, "MAIN");
        addDefaultSubscription("cancelSimulatorDownloadNotifyTag", "com.mitanor.market.download.SimulatorDownloadService", "cancelForegroundService", Integer.TYPE.getName(), "appId", false, "MAIN");
        // One tag is delivered to three unrelated classes. A single post reaches the live
        // instances of each, with separate thread-mode handling and separate not-registered
        // logging for each record.
        addDefaultSubscription("appUninstallTag", "com.mitanor.market.floating.FloatingDownloadService", "appUninstall", "kotlin.Triple", "stringStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("appUninstallTag", "com.mitanor.market.ui.activity.MainActivity", "appUninstall", "kotlin.Triple", "stringStringIntegerTriple", false, "MAIN");
        addDefaultSubscription("appUninstallTag", "com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment", "appUninstall", "kotlin.Triple", "stringStringIntegerTriple", false, "MAIN");
        // Boolean.TYPE.getName() is boolean, and loadClass returns the primitive class, so the
        // declared parameter is boolean and the posted content must be a Boolean.
        addDefaultSubscription("is_show_floating_download_tag", "com.mitanor.market.floating.FloatingDownloadService", "dismissFloatingDownload", Boolean.TYPE.getName(), "isShowFloatingDownload", false, "MAIN");
        addDefaultSubscription("refedLocalList", "com.mitanor.market.floating.FloatingDownloadService", "deleteApp", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("refedLocalList", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "refreshList", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        // Integer.class.getName() names the boxed java.lang.Integer, unlike Integer.TYPE above.
        // The method must then declare Integer, and the posted object is passed without unboxing.
        addDefaultSubscription("refedLocalMultiList", "com.mitanor.market.floating.FloatingDownloadService", "deleteMultiApp", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("refedLocalMultiList", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "refreshMultiList", Integer.class.getName(), "fileId", false, "MAIN");
        // Under this tag the first record is not sticky and the following ones are. A postSticky
        // stores content only for the sticky declaring classes, and this class receives the post
        // only if an instance is registered at that moment.
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity", "appDownloadRegisterSticky", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.activity.BaseDownloadActivity", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.activity.upShare.SameClassifyResListActivity", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.activity.upShare.UpResReviewActivity", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.activity.upShare.UpResSearchActivity", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.BaseAndroidSimulatorDownloadFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.BaseDownloadFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.minigame.AdGameListFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.search.SearchUpResFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.upShare.UpAttentionResListFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.upShare.UpRecommendFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.upShare.UpResRankListFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.upShare.UpResSimilarityChildListFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.fragment.upShare.UpResTransferFragment", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.part.GameDownloadPart", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        // Nested classes are written in binary form with a dollar sign. Class.forName needs that
        // form, and replayStickyEvents compares stored keys with Class.getName(), which produces
        // the same spelling.
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.part.GameUpdatePart$AppUpdateAdapter", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.ui.part.OpenServerPart", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_download_register_sticky_tag", "com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem", "appDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        // app_bus_register_tag repeats most classes of the previous tag with a different method.
        // The two tags are independent record lists, so posting one never triggers the other.
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.BaseDownloadActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.upShare.SameClassifyResListActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.upShare.UpResReviewActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.activity.upShare.UpResSearchActivity", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.BaseAndroidSimulatorDownloadFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.BaseDownloadFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.minigame.AdGameListFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        // Only this record of the tag is sticky, so a postSticky stores content for this declaring
        // class alone and delivers only to live instances for the rest.
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "appExtractRegister", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.search.SearchUpResFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.upShare.UpAttentionResListFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.upShare.UpRecommendFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.upShare.UpResRankListFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.upShare.UpResSimilarityChildListFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.fragment.upShare.UpResTransferFragment", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.part.GameDownloadPart", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.part.GameUpdatePart$AppUpdateAdapter", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.ui.part.OpenServerPart", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_bus_register_tag", "com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem", "appExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("appDetailGiftSn", "com.mitanor.market.ui.activity.appDetail.AppGiftActivity", "onEventBus", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.ui.activity.appDetail.AppHistoryListActivity", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.ui.activity.home.HomeAppSpeedListActivity", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", false, "MAIN");
        // The sticky flags are mixed again: only the two dialog records set true and get stored
        // content. Storage is per declaring class and tag, never per tag as a whole.
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlChildBottomDialogFragment", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", true, "MAIN");
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlHomeBottomDialogFragment", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", true, "MAIN");
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_download_register_sticky_tag", "com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeSpeedAppList", "appMultiDownloadRegisterSticky", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.activity.appDetail.AppHistoryListActivity", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.activity.home.HomeAppSpeedListActivity", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlChildBottomDialogFragment", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlHomeBottomDialogFragment", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.dialog.AppUpdateHistoryListBottomDialogFragment", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment", "appMultiExtractRegister", Integer.class.getName(), "fileId", true, "MAIN");
        addDefaultSubscription("app_multi_bus_register_tag", "com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeSpeedAppList", "appMultiExtractRegister", Integer.class.getName(), "fileId", false, "MAIN");
        // Both remark_publish_tag records take no parameter, so each class declares publishRemark
        // with no arguments and the tag is posted without content.
        addDefaultSubscription("remark_publish_tag", "com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity", "publishRemark", "", "", false, "MAIN");
        addDefaultSubscription("remark_publish_tag", "com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity", "publishRemark", "", "", false, "MAIN");
        addDefaultSubscription("remark_publish_is_show_tag", "com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity", "isShowRemarkPublish", Boolean.TYPE.getName(), "isShow", false, "MAIN");
        // This sticky tag has a single record. Its stored content stays until removeSticky or a
        // newer postSticky replaces it, and every instance of this class registered in the
        // meantime receives it.
        addDefaultSubscription("h5RemarkComplainParamTagSticky", "com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity", "h5ParamsSticky", "com.mitanor.market.repository.entry.Remark", "remark", true, "MAIN");
        addDefaultSubscription("upload_succeed_archive", "com.mitanor.market.ui.activity.archive.MyArchiveNoShareActivity", "addArchiveItem", "com.mitanor.market.repository.entry.ArchiveInfo", "archiveInfo", false, "MAIN");
        addDefaultSubscription("upload_succeed_archive", "com.mitanor.market.ui.fragment.archive.MyArchiveFragment", "addArchiveItem", "com.mitanor.market.repository.entry.ArchiveInfo", "archiveInfo", false, "MAIN");
        addDefaultSubscription("auth_user_tag", "com.mitanor.market.ui.activity.AuthorizedLoginActivity", "authUser", "com.mitanor.base.repository.User", "user", false, "MAIN");
        addDefaultSubscription("auth_fragment_change_tag", "com.mitanor.market.ui.activity.AuthorizedLoginActivity", "switchFragment", "androidx.core.util.Pair", "integerStringPair", false, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.fragment.BaseAndroidSimulatorDownloadFragment", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorDownloadManagerFragment", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameInstalledListFragment", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        addDefaultSubscription("simulator_download_register_sticky_tag", "com.mitanor.market.viewmodel.rv.item.BaseSimulatorDownloadMultiItem", "simulatorDownloadRegisterSticky", Integer.class.getName(), "appId", true, "MAIN");
        // Paired with the sticky register tag above, this tag covers the same classes with
        // non-sticky records, so posting it reaches only the instances that are alive at that
        // moment.
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.fragment.BaseAndroidSimulatorDownloadFragment", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorDownloadManagerFragment", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameInstalledListFragment", "simulatorExtractRegister", Integer.class.getName(), "appId", false, "MAIN");
        // This record names a different method from the other records of the tag. Lookup uses the
        // name exactly as given, so the declaring class must have a method with this name and an
        // Integer parameter.
        addDefaultSubscription("simulator_bus_register_tag", "com.mitanor.market.viewmodel.rv.item.BaseSimulatorDownloadMultiItem", "simulatorBusRegister", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("collectionDeleteTag", "com.mitanor.market.ui.activity.collection.CollectionActivity", "deleteCollection", "", "", false, "MAIN");
        addDefaultSubscription("collectionDeleteTag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "deleteCollection", "", "", false, "MAIN");
        addDefaultSubscription("collection_remark_refresh_tag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "refreshCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_refresh_tag", "com.mitanor.market.ui.activity.collection.CollectionRemarkListActivity", "refreshCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_del_tag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "delCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_del_tag", "com.mitanor.market.ui.activity.collection.CollectionRemarkListActivity", "delCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_del_tag", "com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment", "delCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_reply_tag", "com.mitanor.market.ui.activity.collection.CollectionDetailActivity", "replyCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_reply_tag", "com.mitanor.market.ui.activity.collection.CollectionRemarkListActivity", "replyCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_remark_reply_tag", "com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment", "replyCollectionRemark", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("community_answer_praise_refresh_tag", "com.mitanor.market.ui.activity.community.AnswerDetailActivity", "refreshAnswerPraise", "com.mitanor.market.repository.entry.RewardBean", "rewardBean", false, "MAIN");
        addDefaultSubscription("postsDiscussionDeleteTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "delPostsDiscussion", "androidx.core.util.Pair", "booleanIntegerPair", false, "MAIN");
        addDefaultSubscription("postsDiscussionDeleteTag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "delPostsDiscussion", "androidx.core.util.Pair", "booleanIntegerPair", false, "MAIN");
        addDefaultSubscription("postsDiscussionReplyDeleteTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "delPostsReply", "kotlin.Triple", "booleanIntegerIntegerTriple", false, "MAIN");
        addDefaultSubscription("community_posts_add_tag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "addPosts", "com.mitanor.market.repository.entry.PostsReply", "postsReply", false, "MAIN");
        // The first record of this tag names a different method from the rest. As with every
        // record, the method name and parameter type are resolved separately for each BusInfo.
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "communityPostsRefresh", "androidx.core.util.Pair", "integerCommunityPostsPair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.activity.community.QuestDetailActivity", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityAttentionFragment", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityPostsAuditFailFragment", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment", "communityPostsItemReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("top_post_remark_tag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "setPinned", "androidx.core.util.Pair", "pinned", false, "MAIN");
        addDefaultSubscription("postsDiscussionLikeTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "discussionLike", "com.mitanor.market.repository.entry.PostsReply", "postsReplyParams", false, "MAIN");
        // Several classes subscribe to this tag with int parameters under different method names,
        // so one posted Integer is delivered, unboxed, to each of them.
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "delPosts", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.activity.community.QuestDetailActivity", "delPostsById", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.community.CommunityAttentionFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.community.CommunityPostsAuditFailFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("communityPostsDeleteTag", "com.mitanor.market.ui.fragment.simulator.SimulatorHomePostsFragment", "communityPostsDeleteItem", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("postsDiscussionItemReplyTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "showDiscussionReply", "kotlin.Triple", "integerIntegerStringTriple", false, "MAIN");
        addDefaultSubscription("postsDiscussionItemReplyAddTag", "com.mitanor.market.ui.activity.community.BasePostsDetailsActivity", "addPostsReply", "com.mitanor.market.repository.entry.PostsReply", "postsReplyParam", false, "MAIN");
        addDefaultSubscription("postsDiscussionItemReplyAddTag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "addPostsReply", "com.mitanor.market.repository.entry.PostsReply", "postsReply", false, "MAIN");
        addDefaultSubscription("communityPostsAttentionTag", "com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity", "communityPostsAttentionTag", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityPostsAttentionTag", "com.mitanor.market.ui.fragment.community.CommunityAttentionFragment", "communityPostsAttentionTag", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("community_topic_top_edit_tag", "com.mitanor.market.ui.activity.community.CommunityAttentionTopicActivity", "topCommunityTopic", Boolean.TYPE.getName(), "isEdit", false, "MAIN");
        addDefaultSubscription("community_topic_top_edit_tag", "com.mitanor.market.ui.activity.community.MyAttentionTopicActivity", "topCommunityTopic", Boolean.TYPE.getName(), "isEdit", false, "MAIN");
        addDefaultSubscription("community_topic_top_edit_tag", "com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment", "topCommunityTopic", Boolean.TYPE.getName(), "isEdit", false, "MAIN");
        addDefaultSubscription("community_topic_top_edit_tag", "com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopAttentionTopic", "topCommunityTopic", Boolean.TYPE.getName(), "isEdit", false, "MAIN");
        addDefaultSubscription("community_posts_publish_top_tag", "com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity", "showToolbarAnim", Integer.TYPE.getName(), "postType", false, "MAIN");
        addDefaultSubscription("clickCommunityTopicSearchHistory", "com.mitanor.market.ui.activity.community.CommunityTopicSearchActivity", "onClickSearchHistory", String.class.getName(), "keyword", false, "MAIN");
        // The parameter name reads like a pair, but the type string is kotlin.Triple. Lookup uses
        // only the type string, so the method must take a Triple.
        addDefaultSubscription("community_topic_top_add_remove_tag", "com.mitanor.market.ui.activity.community.MyAttentionTopicActivity", "addOrRemoveTopCommunityTopic", "kotlin.Triple", "integerTopicInfoPair", false, "MAIN");
        addDefaultSubscription("community_topic_top_add_remove_tag", "com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopAttentionTopic", "addOrRemoveTopCommunityTopic", "kotlin.Triple", "integerTopicInfoPair", false, "MAIN");
        addDefaultSubscription("community_topic_top_add_remove_tag", "com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleWithEdit", "addOrRemoveTopCommunityTopic", "kotlin.Triple", "integerTopicInfoPair", false, "MAIN");
        addDefaultSubscription("communityAnswerItemRefreshFgtTag", "com.mitanor.market.ui.activity.community.QuestDetailActivity", "refreshQuestAnswer", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityAnswerItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityPostsAuditFailFragment", "refreshQuestAnswer", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("communityAnswerItemRefreshFgtTag", "com.mitanor.market.ui.fragment.community.CommunityTopicSearchPostsFragment", "refreshQuestAnswer", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("selectTopicTag", "com.mitanor.market.ui.activity.community.TopicSearchActivity", "selectTopic", "com.mitanor.market.repository.entry.TopicInfo", "topicInfo", false, "MAIN");
        addDefaultSubscription("selectTopicTag", "com.mitanor.market.ui.activity.community.TopicSearchPublishActivity", "selectTopic", "com.mitanor.market.repository.entry.TopicInfo", "topicInfo", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.activity.H5GameWebviewActivity", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.activity.personalcenter.PostsLinkWebViewActivity", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.activity.personalcenter.WebviewActivity", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.fragment.H5GameWebviewFragment", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("webAtyBusTag", "com.mitanor.market.ui.fragment.personalcenter.WebviewFragment", "webAtyBus", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("recommendPublishResultTag", "com.mitanor.market.ui.activity.home.HomeRecommendActivity", "recommendPublishResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("recommendPublishResultTag", "com.mitanor.market.ui.fragment.home.HomeRecommendFragment", "recommendPublishResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("appRemarkPublishResultTag", "com.mitanor.market.ui.activity.home.HomeRecommendActivity", "recommendEditResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("appRemarkPublishResultTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "refreshPublishedRemark", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("appRemarkPublishResultTag", "com.mitanor.market.ui.fragment.home.HomeRecommendFragment", "recommendEditResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("appRemarkPublishResultTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment", "refreshPublishedRemark", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("appRemarkPublishResultTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "appRemarkPublishResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("simulatorRemarkPublishResultTag", "com.mitanor.market.ui.activity.home.HomeRecommendActivity", "simulatorRecommendEditResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("simulatorRemarkPublishResultTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "refreshPublishedSimulatorRemark", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("simulatorRemarkPublishResultTag", "com.mitanor.market.ui.fragment.home.HomeRecommendFragment", "simulatorRecommendEditResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("simulatorRemarkPublishResultTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment", "refreshPublishedSimulatorRemark", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("simulatorRemarkPublishResultTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "simulatorRemarkPublishResult", "androidx.core.util.Pair", "publishResult", false, "MAIN");
        addDefaultSubscription("collectionFollowedTag", "com.mitanor.market.ui.activity.home.WonderfulCollectionActivity", "followedCollection", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("collectionFollowedTag", "com.mitanor.market.ui.fragment.home.HomeNewAppCollectionFragment", "followedCollection", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("collectionFollowedTag", "com.mitanor.market.ui.part.CollectionPart", "followedCollection", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("uninstall_app_tag", "com.mitanor.market.ui.activity.install.InstallActivity", "uninstallSuccess", String.class.getName(), "packageName", false, "MAIN");
        addDefaultSubscription("uninstall_app_tag", "com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment", "uninstallApp", String.class.getName(), "packageName", false, "MAIN");
        addDefaultSubscription("mainIsScrollTag", "com.mitanor.market.ui.activity.MainActivity", "isScroll", Integer.class.getName(), "position", false, "MAIN");
        addDefaultSubscription("msgRefreshTag", "com.mitanor.market.ui.activity.message.MyMessageActivity", "refreshMsg", "", "", false, "MAIN");
        addDefaultSubscription("click_mini_game_search_history", "com.mitanor.market.ui.activity.minigame.MiniGameSearchActivity", "onClickSearchHistory", String.class.getName(), "keyword", false, "MAIN");
        // Long.class.getName() names the boxed java.lang.Long. Compare Long.TYPE.getName(), the
        // primitive long, which the timestamp parameters further down use.
        addDefaultSubscription("remark_draft_refresh_tag", "com.mitanor.market.ui.activity.other.DraftListActivity", "refreshDraft", Long.class.getName(), "draftId", false, "MAIN");
        addDefaultSubscription("remarkReplyTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "remarkReply", "", "", false, "MAIN");
        addDefaultSubscription("remarkReplyUserNameTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "replyUserName", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("remarkReplyUserNameTag", "com.mitanor.market.ui.dialog.DiscussionRemarkReplyListBottomDialogFragment", "replyUserName", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("remarkReplyEditTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "editReply", "androidx.core.util.Pair", "integerRemarkReplyPair", false, "MAIN");
        addDefaultSubscription("appRemarkDeleteTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "delAppRemark", Integer.TYPE.getName(), "remarkId", false, "MAIN");
        addDefaultSubscription("appRemarkDeleteTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment", "delRemark", Integer.TYPE.getName(), "remarkId", false, "MAIN");
        addDefaultSubscription("appRemarkDeleteTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "delRemark", Integer.TYPE.getName(), "remarkId", false, "MAIN");
        addDefaultSubscription("appRemarkDeleteTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "delRemark", Integer.TYPE.getName(), "remarkId", false, "MAIN");
        addDefaultSubscription("remarkDeleteTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "delSpecialRemark", Integer.TYPE.getName(), "remarkId", false, "MAIN");
        addDefaultSubscription("replyDeleteTag", "com.mitanor.market.ui.activity.other.RemarkReplyActivity", "delReply", Integer.TYPE.getName(), "replyId", false, "MAIN");
        addDefaultSubscription("replyDeleteTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment", "delReply", Integer.TYPE.getName(), "replyId", false, "MAIN");
        addDefaultSubscription("collectionMenuTag", "com.mitanor.market.ui.activity.personalcenter.AddGameActivity", "setMenuTitle", Integer.TYPE.getName(), "selectedSize", false, "MAIN");
        addDefaultSubscription("appUpdateIgnoredNumTag", "com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity", "gameUpdateIgnored", "androidx.core.util.Pair", "ignoredPair", false, "MAIN");
        addDefaultSubscription("appUpdateNumTag", "com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity", "appUpdateNum", Integer.TYPE.getName(), "updateNum", false, "MAIN");
        addDefaultSubscription("app_data_multi_uninstall_tag", "com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity", "appUninstallData", "kotlin.Triple", "booleanBpkIntegerTriple", false, "MAIN");
        addDefaultSubscription("app_data_multi_del_tag", "com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity", "appPackageData", "kotlin.Triple", "booleanAppInfoIntegerTriple", false, "MAIN");
        addDefaultSubscription("appUpdateIgnoredTag", "com.mitanor.market.ui.activity.personalcenter.AppUpdateIgnoredActivity", "appUpdateIgnored", "", "", false, "MAIN");
        addDefaultSubscription("google_service_install_tag", "com.mitanor.market.ui.activity.personalcenter.GoogleActivity", "appStateTextRefresh", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("app_del_multi_history_tag", "com.mitanor.market.ui.activity.personalcenter.HistoryActivity", "appData", "kotlin.Triple", "triple", false, "MAIN");
        addDefaultSubscription("my_collect_multi_un_collect_tag", "com.mitanor.market.ui.activity.personalcenter.MyCollectActivity", "addUnCollectApp", "kotlin.Triple", "booleanAppJsonIntegerTriple", false, "MAIN");
        addDefaultSubscription("add_uninstall_simulator_data_multi_tag", "com.mitanor.market.ui.activity.personalcenter.MyCollectActivity", "addUninstallSimulatorGameCollect", "kotlin.Triple", "booleanBpkIntegerTriple", false, "MAIN");
        addDefaultSubscription("add_uninstall_simulator_data_multi_tag", "com.mitanor.market.ui.activity.simulator.MySimulatorGameListActivity", "addUninstallSimulatorGame", "kotlin.Triple", "booleanBpkIntegerTriple", false, "MAIN");
        addDefaultSubscription("simulator_home_tab_change_tag", "com.mitanor.market.ui.activity.personalcenter.MyCollectActivity", "simulatorCollectTabChange", Integer.class.getName(), "currentItem", false, "MAIN");
        addDefaultSubscription("simulator_home_tab_change_tag", "com.mitanor.market.ui.activity.simulator.MySimulatorGameListActivity", "simulatorHomeTabChange", Integer.class.getName(), "currentItem", false, "MAIN");
        addDefaultSubscription("app_released_multi_del_tag", "com.mitanor.market.ui.activity.personalcenter.MyReservationActivity", "appPackageData", "kotlin.Triple", "booleanAppInfoIntegerTriple", false, "MAIN");
        // This no-argument tag has three classes. One post(tag) calls mimeRefresh on live
        // instances of each, and records whose class has no live instance log an error.
        addDefaultSubscription("bfMineRefreshTag", "com.mitanor.market.ui.activity.personalcenter.PersonalInfoActivity", "mimeRefresh", "", "", false, "MAIN");
        addDefaultSubscription("bfMineRefreshTag", "com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity", "mimeRefresh", "", "", false, "MAIN");
        addDefaultSubscription("bfMineRefreshTag", "com.mitanor.market.ui.fragment.personalcenter.MineFragment", "mimeRefresh", "", "", false, "MAIN");
        addDefaultSubscription("personal_info_refresh", "com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity", "personalInfoRefresh", "", "", false, "MAIN");
        addDefaultSubscription("recommendPublishSuccessTag", "com.mitanor.market.ui.activity.recommend.RecommendSelectedGameActivity", "recommendPublishSuccess", "", "", false, "MAIN");
        // This record has the same class and method name as the next line but a different
        // parameter list. getDeclaredMethod picks the overload by parameter types, so the String
        // record and the no-argument record resolve to two different methods.
        addDefaultSubscription("clickSearchHistory", "com.mitanor.market.ui.activity.SearchActivity", "onEventBus", String.class.getName(), "str", false, "MAIN");
        addDefaultSubscription("updateSearchHistory", "com.mitanor.market.ui.activity.SearchActivity", "onEventBus", "", "", false, "MAIN");
        addDefaultSubscription("emulation_close_menu_tag", "com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity", "dismissMenu", "", "", false, "MAIN");
        addDefaultSubscription("psp_general_setting_change_tag", "com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity", "onPspGeneralSettingChange", "com.mitanor.market.simulator.bean.CoreVariable", "coreVariable", false, "MAIN");
        addDefaultSubscription("simulator_bus_keysettings_btn_visible", "com.mitanor.market.ui.activity.simulator.EmulationActivity", "isL2andL3Visible", Boolean.TYPE.getName(), "isVisible", false, "MAIN");
        addDefaultSubscription("simulator_bus_keysettings_tag", "com.mitanor.market.ui.activity.simulator.EmulationActivity", "showKeyKeyboardSettings", "", "", false, "MAIN");
        addDefaultSubscription("java_general_setting_change_tag", "com.mitanor.market.ui.activity.simulator.J2MEGameActivity", "onJavaGeneralSettingChange", "com.mitanor.market.simulator.bean.CoreVariable", "coreVariable", false, "MAIN");
        addDefaultSubscription("is_show_ps2_reset_bios_tag", "com.mitanor.market.ui.activity.simulator.SimulatorCoreManagementActivity", "showPs2ResetBios", Boolean.TYPE.getName(), "isShowResetBios", false, "MAIN");
        addDefaultSubscription("clickSimulatorGameSearchHistory", "com.mitanor.market.ui.activity.simulator.SimulatorGameSearchActivity", "onClickSearchHistory", String.class.getName(), "keyword", false, "MAIN");
        // java.util.HashMap must be the declared parameter type. A method declared with Map would
        // not be found, because getDeclaredMethod matches parameter types exactly and does not
        // consider supertypes.
        addDefaultSubscription("refresh_simulator_game_state_like_tag", "com.mitanor.market.ui.activity.simulator.SimulatorGameStateDetailActivity", "refreshGameStateLike", "java.util.HashMap", "hashMap", false, "MAIN");
        addDefaultSubscription("refresh_simulator_game_state_like_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameDetailStateListFragment", "refreshGameStateLike", "java.util.HashMap", "hashMap", false, "MAIN");
        addDefaultSubscription("simulator_from_local_import_success_tag", "com.mitanor.market.ui.activity.simulator.SimulatorLocalGameListActivity", "refreshLocalGameList", Integer.class.getName(), "id", false, "MAIN");
        addDefaultSubscription("simulator_from_local_import_success_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorLocalImportGameListFragment", "refreshLocalGameList", Integer.class.getName(), "id", false, "MAIN");
        addDefaultSubscription("discount_pay_success", "com.mitanor.market.ui.activity.trading.DiscountDetailActivity", "updateDiscount", "", "", false, "MAIN");
        // Two tags route to the same method name on one class with different parameter types,
        // PackageInfo here and AppInfo on the next line, and each record resolves its own
        // overload.
        addDefaultSubscription("local_app_select_tag", "com.mitanor.market.ui.activity.upShare.AssetsUploadActivity", "appUninstallData", "android.content.pm.PackageInfo", "info", false, "MAIN");
        addDefaultSubscription("local_app_package_select_tag", "com.mitanor.market.ui.activity.upShare.AssetsUploadActivity", "appUninstallData", "com.mitanor.market.repository.entry.AppInfo", "info", false, "MAIN");
        addDefaultSubscription("uploader_recommend_more_tag", "com.mitanor.market.ui.activity.upShare.AssetsUploadMainActivity", "toUploaderList", Integer.TYPE.getName(), "index", false, "MAIN");
        // Only the second record is sticky, so content posted sticky is kept for that fragment
        // class while the activity receives it only if it is alive at the time.
        addDefaultSubscription("uploader_recommend_more_tag", "com.mitanor.market.ui.fragment.upShare.UpResRankHomeFragment", "toUploaderList", Integer.TYPE.getName(), "index", true, "MAIN");
        addDefaultSubscription("cancel_up_res_upload_tag", "com.mitanor.market.ui.activity.upShare.AssetsUploadMainActivity", "upResStatus", "", "", false, "MAIN");
        addDefaultSubscription("up_res_multi_del_tag", "com.mitanor.market.ui.activity.upShare.MyUpResActivity", "selectUpRes", "kotlin.Triple", "booleanUpResInfoIntegerTriple", false, "MAIN");
        // Boolean.class.getName() names the boxed Boolean, so this method must declare Boolean
        // rather than the primitive boolean used by other records.
        addDefaultSubscription("up_res_hide_del_tag", "com.mitanor.market.ui.activity.upShare.MyUpResActivity", "hideUpResDel", Boolean.class.getName(), "isHide", false, "MAIN");
        addDefaultSubscription("upResDeleteTag", "com.mitanor.market.ui.activity.upShare.MyUpResActivity", "delUpRes", Integer.TYPE.getName(), "upResId", false, "MAIN");
        addDefaultSubscription("upResDeleteTag", "com.mitanor.market.ui.activity.upShare.UpResDetailActivity", "delUpRes", Integer.TYPE.getName(), "upResId", false, "MAIN");
        addDefaultSubscription("upResDeleteTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment", "delUpRes", Integer.TYPE.getName(), "upResId", false, "MAIN");
        addDefaultSubscription("upResDeleteTag", "com.mitanor.market.ui.fragment.upShare.UpRecommendFragment", "delUpRes", Integer.TYPE.getName(), "upResId", false, "MAIN");
        addDefaultSubscription("upResRemarkDeleteTag", "com.mitanor.market.ui.activity.upShare.UpResDetailActivity", "delUpResRemarkById", "androidx.core.util.Pair", "booleanIntegerPair", false, "MAIN");
        addDefaultSubscription("upResRemarkDeleteTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "delUpResRemark", "androidx.core.util.Pair", "booleanIntegerPair", false, "MAIN");
        addDefaultSubscription("top_up_res_remark_tag", "com.mitanor.market.ui.activity.upShare.UpResDetailActivity", "setPinned", "androidx.core.util.Pair", "pinned", false, "MAIN");
        addDefaultSubscription("refresh_up_res_review_list", "com.mitanor.market.ui.activity.upShare.UpResReviewActivity", "onRefreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("video_crop_completed_tag", "com.mitanor.market.ui.activity.VideoPreviewActivity", "videoCropCompleted", String.class.getName(), "outputPath", false, "MAIN");
        addDefaultSubscription("video_crop_completed_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "videoCropCompleted", String.class.getName(), "outputPath", false, "MAIN");
        addDefaultSubscription("app_multi_download_switch_tag", "com.mitanor.market.ui.dialog.AppMultiVerDlBottomDialogFragment", "appMultiDownloadSwitch", Integer.class.getName(), "type", false, "MAIN");
        // Two unrelated dialog classes share this String tag, and one post reaches the live
        // instances of both.
        addDefaultSubscription("close_dialog_tag", "com.mitanor.market.ui.dialog.CloudGameDetailBottomDialogFragment", "closeDialog", String.class.getName(), "params", false, "MAIN");
        addDefaultSubscription("close_dialog_tag", "com.mitanor.market.ui.dialog.UserBirthdayWelfareDialogFragment", "closeDialog", String.class.getName(), "params", false, "MAIN");
        addDefaultSubscription("collection_reply_del_tag", "com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment", "delCollectionReply", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("collection_reply_reply_tag", "com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment", "replyCollectionReply", "com.mitanor.market.repository.entry.collection.CollectionReply", "collectionReply", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.dialog.DiscussionPostsShareBottomDialogFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.dialog.DiscussionPostsShareNormalBottomDialogFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.dialog.DiscussionReplyBottomDialogFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.fragment.community.PostsRichPublishFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.fragment.community.PostsTextPublishFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("rich_refresh_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "richRefresh", "kotlin.Triple", "pairStringRichBlockBeanTriple", false, "MAIN");
        addDefaultSubscription("upResReplyDeletePositionTag", "com.mitanor.market.ui.dialog.DiscussionRemarkReplyListBottomDialogFragment", "getUpResReplyPos", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("upResReplyItemOneLikeTag", "com.mitanor.market.ui.dialog.DiscussionRemarkReplyListBottomDialogFragment", "oneReplyLike", "com.mitanor.market.repository.entry.RemarkReply", "oneReply", false, "MAIN");
        addDefaultSubscription("upResReplyDeleteTag", "com.mitanor.market.ui.dialog.DiscussionRemarkReplyListBottomDialogFragment", "delUpResReply", Integer.TYPE.getName(), "replyId", false, "MAIN");
        addDefaultSubscription("upResReplyDeleteTag", "com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment", "delUpResReply", "kotlin.Triple", "booleanIntegerIntegerTriple", false, "MAIN");
        addDefaultSubscription("posts_discussion_reply_refresh_tag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "refreshDiscussionReply", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("postsDiscussionReplyUserNameTag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "replyUserName", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("top_post_remark_refresh_tag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "refreshTopRemark", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("top_post_remark_refresh_tag", "com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussion", "refreshTopRemark", "androidx.core.util.Pair", "pinned", false, "MAIN");
        // Long.TYPE.getName() is long, so the method declares a primitive long and the posted Long
        // is unboxed.
        addDefaultSubscription("postsRemarkItemOnLongClickTag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "onLongClickRemark", Long.TYPE.getName(), "timestamp", false, "MAIN");
        addDefaultSubscription("postsReplyItemOnLongClickTag", "com.mitanor.market.ui.dialog.PostsDiscussionReplyListBottomDialogFragment", "onLongClickReply", "com.mitanor.market.repository.entry.PostsReply", "postsReply", false, "MAIN");
        addDefaultSubscription("dismissSimulatorDownloadDialogTag", "com.mitanor.market.ui.dialog.SimulatorGameDownloadDialogFragment", "restartExtract", Integer.class.getName(), "appId", false, "MAIN");
        addDefaultSubscription("upResRemarkMorePublishReplyTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "publishReply", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("upResRemarkItemReplyAddTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "addUpResReply", "com.mitanor.market.repository.entry.RemarkReply", "remarkReply", false, "MAIN");
        addDefaultSubscription("upResRemarkItemReplyAddTag", "com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment", "addUpResReply", "com.mitanor.market.repository.entry.RemarkReply", "remarkReply", false, "MAIN");
        addDefaultSubscription("upResRemarkItemOnLongClickTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "onLongClickRemark", Long.TYPE.getName(), "timestamp", false, "MAIN");
        addDefaultSubscription("upResReplyItemOnLongClickTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "onLongClickReply", "com.mitanor.market.repository.entry.RemarkReply", "reply", false, "MAIN");
        addDefaultSubscription("upResReplyDeleteRefreshTag", "com.mitanor.market.ui.dialog.UpResReplyListBottomDialogFragment", "delUpResReplyRefresh", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        // Map.class.getName() is java.util.Map, so here the method declares the interface type and
        // any Map implementation can be posted.
        addDefaultSubscription("refresh_android_game_list_tag", "com.mitanor.market.ui.fragment.appDetail.AppListWithTypeFragment", "refreshData", Map.class.getName(), "paramsMap", false, "MAIN");
        // Six records share this sticky tag, one per declaring class. postSticky stores the same
        // content object under six class keys, and removeSticky walks these records to remove it.
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.community.CommunityHomeFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.home.HomeNewFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.onediscount.HomeOneDiscountFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.personalcenter.MineFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.ranklist.HomeRankListFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("bfBadgeRefreshTagSticky", "com.mitanor.market.ui.fragment.welfare.WelfareFragment", "badgeRefreshStick", Boolean.TYPE.getName(), "visible", true, "MAIN");
        addDefaultSubscription("community_topic_theme_tag", "com.mitanor.market.ui.fragment.community.CommunityHomeFragment", "setCurrentTag", Integer.TYPE.getName(), "index", false, "MAIN");
        addDefaultSubscription("to_community_topic_theme_tag", "com.mitanor.market.ui.fragment.community.CommunityHomeFragment", "toCommunityTopicTheme", "", "", false, "MAIN");
        addDefaultSubscription("to_community_topic_theme_tag", "com.mitanor.market.ui.fragment.community.CommunityTopicThemeFragment", "toCommunityTopicTheme", "", "", false, "MAIN");
        addDefaultSubscription("community_posts_sort_tag", "com.mitanor.market.ui.fragment.community.CommunityHomeHotPostsFragment", "communityPostsSort", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("community_posts_sort_tag", "com.mitanor.market.ui.fragment.community.NewCommunityHomeFragment", "communityPostsSort", "androidx.core.util.Pair", "integerIntegerPair", false, "MAIN");
        addDefaultSubscription("delCommunityTopicSearchHistory", "com.mitanor.market.ui.fragment.community.CommunityTopicSearchHomeFragment", "clearSearchHistory", "", "", false, "MAIN");
        addDefaultSubscription("posts_draft_refresh_tag", "com.mitanor.market.ui.fragment.community.PostsDraftListFragment", "refreshDraft", Integer.TYPE.getName(), "draftId", false, "MAIN");
        addDefaultSubscription("rich_image_edit_tag", "com.mitanor.market.ui.fragment.community.PostsRichPublishFragment", "editImage", "kotlin.Triple", "integerStringStringTriple", false, "MAIN");
        addDefaultSubscription("video_compress_completed_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "videoCompressCompleted", String.class.getName(), "outputPath", false, "MAIN");
        // This type comes from a third-party library. If Class.forName cannot load it, findMethod
        // prints the exception and returns null, invokeMethod skips the record, and the lookup is
        // tried again on the next post.
        addDefaultSubscription("show_select_video_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "showSelectVideoBus", "com.luck.picture.lib.entity.LocalMedia", "localMedia", false, "MAIN");
        addDefaultSubscription("parse_video_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "parseVideoBus", "androidx.core.util.Pair", "stringStringPair", false, "MAIN");
        // android.graphics.Bitmap is a platform class, loaded through Class.forName like any other
        // type name.
        addDefaultSubscription("select_video_cover_tag", "com.mitanor.market.ui.fragment.community.PostsVideoPublishFragment", "selectVideoCoverTag", "android.graphics.Bitmap", "bitmap", false, "MAIN");
        addDefaultSubscription("clearRecentTopicListPreTag", "com.mitanor.market.ui.fragment.community.TopicSearchHomeFragment", "clearRecentTopicListLoading", "", "", false, "MAIN");
        addDefaultSubscription("clearRecentTopicListTag", "com.mitanor.market.ui.fragment.community.TopicSearchHomeFragment", "clearRecentTopicList", "", "", false, "MAIN");
        addDefaultSubscription("add_attention_classify", "com.mitanor.market.ui.fragment.home.AllClassifyFragment", "addAttentionClassify", "", "", false, "MAIN");
        addDefaultSubscription("add_attention_classify", "com.mitanor.market.ui.fragment.home.HomeAllClassifyFragment", "addAttentionClassify", "", "", false, "MAIN");
        addDefaultSubscription("add_attention_classify", "com.mitanor.market.ui.fragment.home.HomeClassifyFragment", "addAttentionClassify", "", "", false, "MAIN");
        // Five fragments share a no-argument refresh. One post(tag) triggers refreshDatas on live
        // instances of each, and records whose class has no live instance log an error.
        addDefaultSubscription("click_new_game_submit", "com.mitanor.market.ui.fragment.home.BigGameFragment", "refreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("click_new_game_submit", "com.mitanor.market.ui.fragment.home.BtGameFragment", "refreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("click_new_game_submit", "com.mitanor.market.ui.fragment.home.GoogleGameFragment", "refreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("click_new_game_submit", "com.mitanor.market.ui.fragment.home.NewUpdateGameFragment", "refreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("click_new_game_submit", "com.mitanor.market.ui.fragment.home.OfficialGameFragmnet", "refreshDatas", "", "", false, "MAIN");
        addDefaultSubscription("home_list_go_top", "com.mitanor.market.ui.fragment.home.HomeNewFragment", "backToTop", "", "", false, "MAIN");
        // The literal boolean is the same string that Boolean.TYPE.getName() returns, so loadClass
        // resolves both to the primitive class.
        addDefaultSubscription("switch_main_interface_top", "com.mitanor.market.ui.fragment.home.HomeNewFragment", "setCurrentBarcolor", "boolean", "isBarColor", false, "MAIN");
        addDefaultSubscription("clickReservation", "com.mitanor.market.ui.fragment.home.ReservationFragment", "clickReservation", Integer.TYPE.getName(), "appId", false, "MAIN");
        addDefaultSubscription("officialNoticeRefreshTag", "com.mitanor.market.ui.fragment.message.OfficialMessageFragment", "refreshOfficialNotice", "", "", false, "MAIN");
        addDefaultSubscription("del_mini_game_search_history", "com.mitanor.market.ui.fragment.minigame.MiniGameSearchHomeFragment", "clearSearchHistory", "", "", false, "MAIN");
        addDefaultSubscription("mini_game_history_del_tag", "com.mitanor.market.ui.fragment.minigame.MiniGameWxFragment", "refreshData", "", "", false, "MAIN");
        addDefaultSubscription("one_discount_page_refresh", "com.mitanor.market.ui.fragment.onediscount.HomeOneDiscountFragment", "oneDiscountPageRefresh", "", "", false, "MAIN");
        addDefaultSubscription("collectionGamesSelectedTag", "com.mitanor.market.ui.fragment.personalcenter.AddGameFragment", "refreshSelectedGames", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("app_show_multi_del_tag", "com.mitanor.market.ui.fragment.personalcenter.AppPackagesFragment", "appPackageData", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("quest_un_collect_tag", "com.mitanor.market.ui.fragment.personalcenter.CollectQuestionsFragment", "unCollect", Integer.TYPE.getName(), "id", false, "MAIN");
        addDefaultSubscription("app_show_multi_history_del_tag", "com.mitanor.market.ui.fragment.personalcenter.HistoryFragment", "appPackageData", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        // These are sticky int records on two classes. A replay passes the stored Integer to the
        // int parameter, unboxed by Method.invoke.
        addDefaultSubscription("appUpdateNumMineItemTagSticky", "com.mitanor.market.ui.fragment.personalcenter.MineFragment", "appUpdateNumMine", Integer.TYPE.getName(), "newUpdateNum", true, "MAIN");
        addDefaultSubscription("appUpdateNumMineItemTagSticky", "com.mitanor.market.viewmodel.rv.item.mine.ItemMineAppUpdate", "appUpdateNumMine", Integer.TYPE.getName(), "newUpdateNum", true, "MAIN");
        addDefaultSubscription("app_played_hide_tag", "com.mitanor.market.ui.fragment.personalcenter.MyGamesFragment", "hideAppPlayed", Integer.TYPE.getName(), "appId", false, "MAIN");
        addDefaultSubscription("appUpdateTag", "com.mitanor.market.ui.fragment.personalcenter.MyGamesUpdateFragment", "appUpdate", "androidx.core.util.Pair", "updateAppPair", false, "MAIN");
        addDefaultSubscription("app_show_multi_uninstall_tag", "com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment", "appUninstallData", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("app_released_show_multi_del_tag", "com.mitanor.market.ui.fragment.personalspace.AppReleasedListFragment", "showDel", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        // Four sticky records hold the same RecommendRank content, one entry per declaring class.
        // Each entry is replayed only to instances of its own class or its subclasses.
        addDefaultSubscription("bfFollowedRefreshTagSticky", "com.mitanor.market.ui.fragment.personalspace.PersonaFollowFragment", "followedRefreshSticky", "com.mitanor.market.repository.entry.RecommendRank", "recommendRank", true, "MAIN");
        addDefaultSubscription("bfFollowedRefreshTagSticky", "com.mitanor.market.ui.fragment.recommend.RecommendRankFragment", "followedRefreshSticky", "com.mitanor.market.repository.entry.RecommendRank", "recommendRank", true, "MAIN");
        addDefaultSubscription("bfFollowedRefreshTagSticky", "com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommend", "followedRefreshSticky", "com.mitanor.market.repository.entry.RecommendRank", "recommendRank", true, "MAIN");
        addDefaultSubscription("bfFollowedRefreshTagSticky", "com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank", "followedRefreshSticky", "com.mitanor.market.repository.entry.RecommendRank", "recommendRank", true, "MAIN");
        addDefaultSubscription("company_item_refresh_tag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFolloewdCompanyFragment", "refreshCompanyItem", "kotlin.Triple", "integerBooleanBooleanTriple", false, "MAIN");
        addDefaultSubscription("company_item_refresh_tag", "com.mitanor.market.ui.fragment.ranklist.RankListFragment", "refreshCompanyItem", "kotlin.Triple", "integerBooleanBooleanTriple", false, "MAIN");
        addDefaultSubscription("cancel_collect_app_tag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFollowedFragment", "cancelCollectApp", Integer.TYPE.getName(), "appId", false, "MAIN");
        addDefaultSubscription("remarkRefreshReplyDeleteTag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment", "refreshReply", "", "", false, "MAIN");
        addDefaultSubscription("remarkRefreshReplyDeleteTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "refreshRemark", "", "", false, "MAIN");
        addDefaultSubscription("remarkRefreshReplyDeleteTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "refreshRemark", "", "", false, "MAIN");
        addDefaultSubscription("up_res_fav_tag", "com.mitanor.market.ui.fragment.personalspace.PersonalSpaceUpResFragment", "favUpResTag", "com.mitanor.market.repository.entry.UpResInfo", "upResInfo", false, "MAIN");
        addDefaultSubscription("up_res_fav_tag", "com.mitanor.market.ui.fragment.upShare.UpAttentionResListFragment", "favUpResTag", "com.mitanor.market.repository.entry.UpResInfo", "upResInfo", false, "MAIN");
        addDefaultSubscription("up_res_fav_tag", "com.mitanor.market.ui.fragment.upShare.UpRecommendFragment", "favUpResTag", "com.mitanor.market.repository.entry.UpResInfo", "upResInfo", false, "MAIN");
        addDefaultSubscription("home_rank_list_go_top", "com.mitanor.market.ui.fragment.ranklist.HomeRankListFragment", "backToTop", "", "", false, "MAIN");
        addDefaultSubscription("appRemarkSortTypeFgtTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "remarkSortType", "com.mitanor.market.repository.entry.RemarkSortType", "remarkSortType", false, "MAIN");
        addDefaultSubscription("appRemarkSortTypeFgtTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "remarkSortType", "com.mitanor.market.repository.entry.RemarkSortType", "remarkSortType", false, "MAIN");
        addDefaultSubscription("remarkItemRefreshFgtTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "remarkItemRefresh", "kotlin.Triple", "remarkTriple", false, "MAIN");
        addDefaultSubscription("remarkItemRefreshFgtTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "remarkItemRefresh", "kotlin.Triple", "remarkTriple", false, "MAIN");
        addDefaultSubscription("remarkItemToReplyTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "remarkItemReply", "androidx.core.util.Pair", "remarkPair", false, "MAIN");
        addDefaultSubscription("remarkItemToReplyTag", "com.mitanor.market.ui.fragment.remark.RemarkFragment", "remarkItemReply", "androidx.core.util.Pair", "myPair", false, "MAIN");
        addDefaultSubscription("remarkItemToReplyTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "remarkItemReply", "androidx.core.util.Pair", "remarkPair", false, "MAIN");
        addDefaultSubscription("replyListDeleteTag", "com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment", "delRemarkReplyById", Integer.TYPE.getName(), "replyId", false, "MAIN");
        addDefaultSubscription("replyListDeleteTag", "com.mitanor.market.ui.fragment.simulator.SimulatorDetailRemarkFragment", "delRemarkReplyById", Integer.TYPE.getName(), "replyId", false, "MAIN");
        addDefaultSubscription("change_simulator_game_list_ui_tag", "com.mitanor.market.ui.fragment.simulator.ClassifySimulatorGameListFragment", "changeSimulatorGameListUi", Integer.class.getName(), "uiType", false, "MAIN");
        // This is a sticky Map record. Each replay hands over the same stored Map object, so
        // changes one receiver makes to it are seen by the receivers after it.
        addDefaultSubscription("refresh_simulator_game_list_sticky_tag", "com.mitanor.market.ui.fragment.simulator.ClassifySimulatorGameListFragment", "refreshData", Map.class.getName(), "paramsMap", true, "MAIN");
        addDefaultSubscription("psp_official_setting_dependency_refresh_tag", "com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment", "onPspOfficialSettingDependencyRefresh", String.class.getName(), "key", false, "MAIN");
        addDefaultSubscription("psp_game_config_action_refresh_tag", "com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment", "onPspGameConfigActionRefresh", "android.os.Bundle", "bundle", false, "MAIN");
        addDefaultSubscription("simulator_auto_load_setting_change_tag", "com.mitanor.market.ui.fragment.simulator.EmulationGameSettingListFragment", "onAutoLoadSettingChange", String.class.getName(), "coreName", false, "MAIN");
        addDefaultSubscription("simulator_auto_load_setting_change_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameStateImportedListFragment", "onAutoLoadSettingChange", String.class.getName(), "coreName", false, "MAIN");
        addDefaultSubscription("simulator_auto_load_setting_change_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameStateListFragment", "onAutoLoadSettingChange", String.class.getName(), "coreName", false, "MAIN");
        addDefaultSubscription("simulator_show_multi_uninstall_tag", "com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectListFragment", "showSimulatorUninstall", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("refresh_installed_core_list_TAG", "com.mitanor.market.ui.fragment.simulator.SimulatorCoreInstalledListFragment", "refreshInstalledCoreList", "", "", false, "MAIN");
        // One tag reaches two classes with different methods, addDownloadTask here and
        // removeDownloadTask on the next line, and both receive the same Pair object.
        addDefaultSubscription("simulator_download_list_remove_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorDownloadCompletedFragment", "addDownloadTask", "androidx.core.util.Pair", "appJsonSimulatorLongPair", false, "MAIN");
        addDefaultSubscription("simulator_download_list_remove_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorDownloadManagerFragment", "removeDownloadTask", "androidx.core.util.Pair", "appJsonSimulatorLongPair", false, "MAIN");
        addDefaultSubscription("simulator_resource_import_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorGameResourceManagerFragment", "onSimulatorResourceImportEvent", "com.mitanor.market.service.SimulatorResourceImportEvent", "event", false, "MAIN");
        addDefaultSubscription("clearSimulatorGameSearchHistory", "com.mitanor.market.ui.fragment.simulator.SimulatorGameSearchHomeFragment", "clearSearchHistory", "", "", false, "MAIN");
        addDefaultSubscription("refresh_simulator_home_everyone_plat_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment", "refreshData", Long.TYPE.getName(), "timestamp", false, "MAIN");
        addDefaultSubscription("show_simulator_posts_list_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment", "setSimulatorPostTab", Integer.TYPE.getName(), "id", false, "MAIN");
        // This tag has mixed flags and methods: SimulatorHomeFragment gets only live delivery,
        // while the posts fragment record on the next line is sticky and stored.
        addDefaultSubscription("show_simulator_posts_list_tag", "com.mitanor.market.ui.fragment.simulator.SimulatorHomePostsFragment", "refreshSimulatorPostList", Integer.TYPE.getName(), "coreId", true, "MAIN");
        addDefaultSubscription("tradingSearchResults", "com.mitanor.market.ui.fragment.trading.BuyAccountFragment", "isScroll", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("tradingSearchResults", "com.mitanor.market.ui.fragment.trading.DiscountAccountFragment", "isScroll", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("tradingBuyRecord", "com.mitanor.market.ui.fragment.trading.MyBuyRecordFragment", "updateItem", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("DeleteBuyRecord", "com.mitanor.market.ui.fragment.trading.MyBuyRecordFragment", "deleteItem", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("updateRecord", "com.mitanor.market.ui.fragment.trading.MySellRecordFragment", "updateItem", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("DeleteSellRecord", "com.mitanor.market.ui.fragment.trading.MySellRecordFragment", "deleteItem", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("tradingSellAccount", "com.mitanor.market.ui.fragment.trading.SellAccountFragment", "onEventBus", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("my_up_res_show_multi_del_tag", "com.mitanor.market.ui.fragment.upShare.UpAllResFragment", "showUpResItemDel", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("my_up_res_show_multi_del_tag", "com.mitanor.market.ui.fragment.upShare.UpResRemoveFragment", "showUpResItemDel", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("my_up_res_show_multi_del_tag", "com.mitanor.market.ui.fragment.upShare.UpResTransferFragment", "showUpResItemDel", "androidx.core.util.Pair", "booleanBooleanPair", false, "MAIN");
        addDefaultSubscription("recommendUploaderRefreshTag", "com.mitanor.market.ui.fragment.upShare.UpAttentionFragment", "refreshUploader", "", "", false, "MAIN");
        addDefaultSubscription("up_expert_refresh_tag", "com.mitanor.market.ui.fragment.upShare.UpExpertFragment", "upExpertRefresh", "androidx.core.util.Pair", "pair", false, "MAIN");
        addDefaultSubscription("upResRefreshRemarkTag", "com.mitanor.market.ui.fragment.upShare.UpResDetailFragment", "upResRefreshRemark", "com.mitanor.market.repository.entry.DiscussionRemark", "remark", false, "MAIN");
        addDefaultSubscription("upResRefreshRemarkTag", "com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment", "upResRefreshRemark", "com.mitanor.market.repository.entry.DiscussionRemark", "remark", false, "MAIN");
        addDefaultSubscription("up_res_collect_tag", "com.mitanor.market.ui.fragment.upShare.UpResDetailFragment", "collectUpRes", Integer.TYPE.getName(), "upResId", false, "MAIN");
        addDefaultSubscription("upResRemarkItemRefreshTag", "com.mitanor.market.ui.fragment.upShare.UpResDetailFragment", "upResRemarkItemRefresh", "androidx.core.util.Pair", "integerRemarkPair", false, "MAIN");
        addDefaultSubscription("upResRemarkItemRefreshTag", "com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment", "upResRemarkItemRefresh", "androidx.core.util.Pair", "integerRemarkPair", false, "MAIN");
        addDefaultSubscription("up_res_praise_refresh_tag", "com.mitanor.market.ui.fragment.upShare.UpResDetailFragment", "refreshAnswerPraise", "", "", false, "MAIN");
        addDefaultSubscription("upResPublishReplyTag", "com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment", "upResReplyPublish", "kotlin.Triple", "integerIntegerStringTriple", false, "MAIN");
        addDefaultSubscription("welfare_page_refresh", "com.mitanor.market.ui.fragment.welfare.WelfareFragment", "welfarePageRefresh", "", "", false, "MAIN");
        addDefaultSubscription("my_collect_show_multi_un_collect_tag", "com.mitanor.market.ui.part.GameDownloadPart", "showMyCollectMulti", "androidx.core.util.Pair", "showPair", false, "MAIN");
        addDefaultSubscription("appAllUpdateTag", "com.mitanor.market.ui.part.GameUpdatePart$AppUpdateAdapter", "appAllUpdate", "", "", false, "MAIN");
        addDefaultSubscription("bfRefreshGoldenTag", "com.mitanor.market.ui.pay.PayActivity", "refreshGolden", String.class.getName(), "str", false, "MAIN");
        addDefaultSubscription("home_company_more_tag", "com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeTitleStyle", "homeCompanyNameMore", "androidx.core.util.Pair", "integerStringPair", false, "MAIN");
        addDefaultSubscription("updateCommunityTopicSearchHistory", "com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicSearchHistory", "refreshHistory", "", "", false, "MAIN");
        addDefaultSubscription("refresh_mini_game_daily_update_tag", "com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameDailyUpdate", "refreshData", Long.TYPE.getName(), "timestamp", false, "MAIN");
        addDefaultSubscription("update_mini_game_search_history", "com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSearchHistory", "refreshHistory", "", "", false, "MAIN");
        // This is the only sticky record of its tag. Stored content is replayed at registration to
        // instances of this class or of its subclasses.
        addDefaultSubscription("one_discount_home_activities_tag_sticky", "com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeBanner", "receiveActivities", "com.mitanor.market.repository.entry.WelfareActivitie", "welfareActivitie", true, "MAIN");
        addDefaultSubscription("updateSimulatorGameSearchHistory", "com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorGameSearchHistory", "refreshHistory", "", "", false, "MAIN");
        // This is the last record of the table. Records added later through subscribe are appended
        // to the same per-tag lists after construction.
        addDefaultSubscription("upResRefreshRemarkPinnedTag", "com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResRemark", "refreshTopRemark", "androidx.core.util.Pair", "pinned", false, "MAIN");
    }

    /**
     * 反射调用总线方法
     *
     * @param content        消息载体
     * @param busInfo        总线信息
     */
    public final void invokeSubscriber(Object content, BusInfo busInfo, boolean isSticky) {
        // Passes a null subscriber, which means delivery to all live instances of matched classes.
        // isSticky's only effect further down is to suppress the not-registered log when no
        // instance is found.
        invokeMethod(null, content, busInfo, isSticky);
    }

    /**
     * 将总线发送到匹配类的实例
     *
     * @param subscriber              匹配类的实例，如果指定了实例则只发送到该实例，否则发送到所有注册的实例
     * @param content        消息体
     * @param busInfo        总线信息
     */
    public final void dispatchToTargets(Object subscriber, Object content, BusInfo busInfo, boolean isSticky) {
        // A HashSet collects the targets, so an instance reached through several matched class
        // names is called once. The calls follow HashSet iteration order, which is not defined.
        Set<Object> targets = new HashSet<>();
        // Null means broadcast: the targets are the live instances of every class name this record
        // was matched to by findTagsForClass. Example: a record on a base class matched to two
        // subclasses with one and two live instances gives three targets.
        if (subscriber == null) {
            for (String className : busInfo.matchedClassNames) {
                Set<Object> match = subscribersByClass.get(className);
                if (match != null && !match.isEmpty()) {
                    targets.addAll(match);
                }
            }
            // Empty targets end delivery. The error is logged only for plain posts, since for a
            // sticky post with nobody registered the content is already waiting in
            // stickyEventsByClass.
            if (targets.size() == 0) {
                if (!isSticky) {
                    Log.e(TAG, "The " + busInfo + " was not registered before.");
                }
                return;
            }
        } else {
            // A given subscriber, as passed by deliverSticky, is the only target, so a replay
            // reaches just the newly registered instance and not the others of its class.
            targets.add(subscriber);
        }
        invokeSubscribers(content, busInfo, targets);
    }

    /**
     * 使用反射调用目标方法
     *
     * @param content    消息体，为 NULL_MARKER 时调用无参方法
     * @param busInfo    总线信息
     * @param targets    消息的观察者
     */
    public final void invokeSubscribers(Object content, BusInfo busInfo, Set<Object> targets) {
        // The try wraps the whole loop, so an IllegalAccessException or InvocationTargetException
        // from one target also ends the calls to the targets after it in this set. The exception
        // is printed, not rethrown, while IllegalArgumentException from an argument mismatch is
        // not caught here.
        try {
            // This is an identity comparison: only the NULL_MARKER object selects the no-argument
            // call, and any other object is passed as the single argument.
            if (content == NULL_MARKER) {
                for (Object target : targets) {
                    // invokeMethod has resolved and cached busInfo.method before this runs, and
                    // findTagsForClass ensured when matching that each target's class is the
                    // declaring class or a subclass of it.
                    busInfo.method.invoke(target);
                }
            } else {
                for (Object target : targets) {
                    busInfo.method.invoke(target, content);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload passes a null subscriber, which means broadcast to all live instances of
     * matched classes.
     */
    public final void dispatchOnThreadMode(Object content, BusInfo busInfo, boolean isSticky) {
        dispatchOnThreadMode(null, content, busInfo, isSticky);
    }

    /**
     * 根据线程模式分发事件
     *
     * @param subscriber 消息的观察者
     * @param content    消息体
     * @param busInfo    总线信息
     */
    public final void dispatchOnThreadMode(Object subscriber, Object content, BusInfo busInfo, boolean isSticky) {
        // The target lookup runs inside the runnable, so the registered instances are read when it
        // runs on the delivery thread, not at post time. An instance unregistered in between is
        // skipped, and one registered in between is included.
        Runnable action = () -> {
            dispatchToTargets(subscriber, content, busInfo, isSticky);
        };
        // The thread mode is a string copied from the record. Switching on a null String throws
        // NullPointerException, so every record needs a non-null mode.
        switch (busInfo.threadMode) {
            // MAIN hands the runnable to ThreadUtils.runOnUiThread, and every record in the
            // default table uses this mode.
            case "MAIN":
                ThreadUtils.runOnUiThread(action);
                break;
            // CACHED, IO, CPU and SINGLE each hand the runnable to the matching ThreadUtils pool,
            // so the subscriber method runs off the posting thread, possibly after the post call
            // has returned.
            case "CACHED":
                ThreadUtils.getCachedPool().execute(action);
                break;
            case "IO":
                ThreadUtils.getIoPool().execute(action);
                break;
            case "CPU":
                ThreadUtils.getCpuPool().execute(action);
                break;
            case "SINGLE":
                ThreadUtils.getSinglePool().execute(action);
                break;
            // Any other value, including POSTING from the ThreadMode enum, dispatches at once on
            // the calling thread. During a replay that thread still holds the stickyEventsByClass
            // lock.
            default:
                action.run();
                break;
        }
    }

    // Adds a new subscription to the internal data structures.
    public final void addDefaultSubscription(final String tag, final String className, final String methodName, final String paramType, final String paramName, final boolean sticky, final String threadMode) {
        // Default-table records get priority 0 and then go through the same path as records added
        // by subscribe.
        addSubscription(tag, className, methodName, paramType, paramName, sticky, threadMode, 0);
    }

    public final void addSubscription(final String tag, final String className, final String methodName, final String paramType, final String paramName, final boolean sticky, final String threadMode, final int priority) {
        // All records of a tag share one CopyOnWriteArrayList, which lets postEventInternal
        // iterate a snapshot while records are appended.
        List<BusInfo> busInfos = subscriptionsByTag.get(tag);
        if (busInfos == null) {
            busInfos = new CopyOnWriteArrayList<>();
            subscriptionsByTag.put(tag, busInfos);
        }
        // Duplicates are not checked, so adding the same tag, class and method twice gives two
        // records and two calls per post to each target.
        busInfos.add(new BusInfo(tag, className, methodName, paramType, paramName, sticky, threadMode, priority));
    }

    public final void findTagsForClass(Class<?> cls, String className) {
        // Fast path: a cached entry, even an empty list, means this class name was already scanned
        // and is already in matchedClassNames wherever it matched.
        List<String> tags = tagsByClassName.get(className);
        if (tags != null) {
            return;
        }

        // The check is repeated under the map's monitor so that two first registrations of the
        // same class cannot both scan and add the class name twice to matchedClassNames.
        synchronized (tagsByClassName) {
            tags = tagsByClassName.get(className);
            if (tags != null) {
                return;
            }

            // A fresh list collects the tags and becomes the cached value for this class name,
            // even when nothing matches.
            tags = new CopyOnWriteArrayList<>();
            for (Map.Entry<String, List<BusInfo>> entry : subscriptionsByTag.entrySet()) {
                for (BusInfo busInfo : entry.getValue()) {
                    try {
                        // Class.forName loads each record's declaring class, and
                        // isAssignableFrom(cls) is true when cls is that class or extends or
                        // implements it. Example: a record declared on a base class matches an
                        // instance whose class extends it, while a record on an unrelated class
                        // does not.
                        if (Class.forName(busInfo.className).isAssignableFrom(cls)) {
                            // A tag is added once per matching record, so a class matched by two
                            // records of one tag lists that tag twice.
                            tags.add(entry.getKey());
                            // Storing the runtime class name on the record is what lets
                            // dispatchToTargets find this class's instances in subscribersByClass
                            // for a broadcast, and it is what deliverSticky checks before a
                            // replay.
                            busInfo.matchedClassNames.add(className);
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The list is published only after the full scan, so the unlocked fast path at the top
            // never sees a partly filled list.
            tagsByClassName.put(className, tags);
        }
    }

    public final Method findMethod(BusInfo busInfo) {
        // Resolves the declaring class and looks up the method by name and parameter types. It
        // returns null when a lookup fails, after printing the exception.
        Method method = null;
        try {
            // An empty paramType selects the overload with no parameters.
            if ("".equals(busInfo.paramType)) {
                // getDeclaredMethod searches only the named class itself, not its superclasses, so
                // the method must be declared on the exact class named in the record.
                method = Class
                        .forName(busInfo.className)
                        .getDeclaredMethod(busInfo.methodName);
            } else {
                method = Class
                        .forName(busInfo.className)
                        .getDeclaredMethod(busInfo.methodName, loadClass(busInfo.paramType));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return method;
    }

    public final void addSubscriber(@Nullable Object subscriber) {
        // Null is ignored without logging.
        if (subscriber == null) return;
        Class<?> subscriberClass = subscriber.getClass();
        // Instances are grouped by exact runtime class name, the same key that findTagsForClass
        // and matchedClassNames use.
        String className = subscriberClass.getName();
        Set<Object> subscribers;
        boolean firstSubscriber = false;
        // Lookup, creation and add happen under one lock on subscribersByClass, so exactly one
        // caller sees firstSubscriber true for a new class name.
        synchronized (subscribersByClass) {
            subscribers = subscribersByClass.get(className);
            if (subscribers == null) {
                subscribers = new CopyOnWriteArraySet<>();
                subscribersByClass.put(className, subscribers);
                firstSubscriber = true;
            }
            // CopyOnWriteArraySet.contains uses equals, so an instance equal to one already
            // registered is rejected as a duplicate and returns before any sticky replay.
            if (subscribers.contains(subscriber)) {
                Log.w(TAG, "The bus of <" + subscriber + "> already registered.");
                return;
            }
            subscribers.add(subscriber);
        }
        // Only the first registration of a class triggers the scan. Later instances of that class
        // reuse its matches, because matchedClassNames holds class names, not instances.
        if (firstSubscriber) {
            findTagsForClass(subscriberClass, className);
        }

        // Replay comes after the instance is in its set and its class is scanned, because
        // deliverSticky requires the class name in matchedClassNames. Replaying earlier would skip
        // every stored event.
        replayStickyEvents(subscriber);
    }

    public final void removeSubscriber(Object subscriber) {
        // Null is ignored without logging, while an instance that was never registered logs an
        // error.
        if (subscriber == null) return;
        String className = subscriber.getClass().getName();
        synchronized (subscribersByClass) {
            Set<Object> subscribers = subscribersByClass.get(className);
            // The lookup uses the runtime class name, as addSubscriber stored it, and contains
            // relies on equals.
            if (subscribers == null || !subscribers.contains(subscriber)) {
                Log.e(TAG, "The bus of <" + subscriber + "> was not registered before.");
                return;
            }
            // Only the instance is removed. The empty set stays in subscribersByClass, so a new
            // instance of the class does not rescan, and stored sticky content is left untouched.
            subscribers.remove(subscriber);
        }
    }

    public final void postEvent(String tag, Object content) {
        // Plain posts pass isSticky false, so a record with no live instances logs an error.
        postEventInternal(tag, content, false);
    }

    public final void postStickyEvent(String tag, Object content) {
        // Records of the tag are handled in list order. An unknown tag logs an error and returns
        // without storing anything.
        List<BusInfo> match = subscriptionsByTag.get(tag);
        if (match == null) {
            Log.e(TAG, "The bus of tag <" + tag + "> is not exists.");
            return;
        }
        for (BusInfo busInfo : match) {
            // Non-sticky records of the tag get an immediate broadcast, exactly as with post, and
            // nothing is kept for later registrations.
            if (!busInfo.sticky) {
                invokeSubscriber(content, busInfo, false);
                continue;
            }
            String className = busInfo.className;
            // The per-class map is created lazily under the stickyEventsByClass lock, the same
            // monitor that replayStickyEvents and deliverSticky hold, so a replay never sees a
            // half-created entry.
            synchronized (stickyEventsByClass) {
                Map<String, Object> stickyEvents = stickyEventsByClass.get(className);
                if (stickyEvents == null) {
                    stickyEvents = new ConcurrentHashMap<>();
                    stickyEventsByClass.put(className, stickyEvents);
                }
                // Content is keyed by the record's declaring class name, so two sticky records of
                // the same tag on different classes store it twice, and a later postSticky with
                // the same tag replaces it. Null content would make ConcurrentHashMap.put throw
                // NullPointerException.
                stickyEvents.put(tag, content);
            }
            // The broadcast after storing passes isSticky true, so no error is logged when no
            // instance is registered yet; the content then waits for replay.
            invokeSubscriber(content, busInfo, true);
        }
    }

    public final void postEventInternal(String tag, Object content, boolean isSticky) {
        // An unknown tag logs an error, and the second hint is added only when subscriptionsByTag
        // holds no records at all.
        List<BusInfo> match = subscriptionsByTag.get(tag);
        if (match == null) {
            Log.e(TAG, "The bus of tag <" + tag + "> is not exists.");
            if (subscriptionsByTag.isEmpty()) {
                Log.e(TAG, "Please check whether the bus plugin is applied.");
            }
            return;
        }
        // Each record dispatches on its own thread mode, so with mixed modes the subscribers of
        // one tag may run on different threads in no fixed relative order.
        for (BusInfo busInfo : match) {
            invokeSubscriber(content, busInfo, isSticky);
        }
    }

    public final void clearStickyEvent(String tag) {
        // An unknown tag logs an error and removes nothing.
        List<BusInfo> match = subscriptionsByTag.get(tag);
        if (match == null) {
            Log.e(TAG, "The bus of tag <" + tag + "> is not exists.");
            return;
        }

        for (BusInfo busInfo : match) {
            // Only sticky records can have stored content, so non-sticky records of the tag are
            // skipped.
            if (!busInfo.sticky) continue;

            // Removal uses the same lock as storage and replay, so it cannot interleave with a
            // replay's walk over the stored entries.
            synchronized (stickyEventsByClass) {
                Map<String, Object> stickyEvents = stickyEventsByClass.get(busInfo.className);
                if (stickyEvents == null || !stickyEvents.containsKey(tag)) {
                    return;
                }
                stickyEvents.remove(tag);
            }
        }
    }

    public final void deliverSticky(Object subscriber, String tag, Object content) {
        // Called by replayStickyEvents with one stored tag and the content found for it.
        List<BusInfo> match = subscriptionsByTag.get(tag);
        if (match == null) {
            Log.e(TAG, "The bus of tag <" + tag + "> is not exists.");
            return;
        }

        for (BusInfo busInfo : match) {
            // Records whose matched class names do not include the subscriber's runtime class are
            // skipped, so a replay only calls methods declared on the subscriber's class or its
            // supertypes.
            if (!busInfo.matchedClassNames.contains(subscriber.getClass().getName()))
                continue;

            // A non-sticky record under the same tag is skipped, so tags with mixed flags replay
            // only to their sticky records.
            if (!busInfo.sticky) continue;
            synchronized (stickyEventsByClass) {
                Map<String, Object> stickyEvents = stickyEventsByClass.get(busInfo.className);
                // Content is replayed only if this record's own declaring class has an entry for
                // the tag, and the content used is the value passed in, which replayStickyEvents
                // found first in the class chain.
                if (stickyEvents != null && stickyEvents.containsKey(tag)) {
                    // Passing this subscriber limits the call to that one instance. When called
                    // from replayStickyEvents the caller already holds this monitor, and Java
                    // monitors are re-entrant, so the nested synchronized does not block.
                    invokeMethod(subscriber, content, busInfo, true);
                }
            }
        }
    }

    /**
     * Looks up the sticky events stored under this instance's runtime class name and each of its
     * superclass names. No entry means nothing is replayed. Each stored tag is then replayed once
     * through deliverSticky.
     */
    public final void replayStickyEvents(Object subscriber) {
        // The most derived class is visited first, so its content for a tag wins. Example: tag T
        // stored with content A under a subclass and content B under its base; the walk meets the
        // subclass first, and A is then used for every matching sticky record of T, including the
        // base-class record, while B is not replayed.
        Set<String> replayedTags = new HashSet<>();

        // The whole walk holds the stickyEventsByClass lock, so postSticky and removeSticky wait
        // until this instance's replay finishes, and with a posting-thread mode the subscriber
        // method itself runs inside the lock.
        synchronized (stickyEventsByClass) {
            // The walk climbs superclasses through Object and ends when getSuperclass returns
            // null.
            for (Class<?> cls = subscriber.getClass(); cls != null; cls = cls.getSuperclass()) {
                Map<String, Object> stickyEvents = stickyEventsByClass.get(cls.getName());
                if (stickyEvents == null) continue;
                for (Map.Entry<String, Object> entry : stickyEvents.entrySet()) {
                    if (replayedTags.add(entry.getKey())) {
                        deliverSticky(subscriber, entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    // 解析并缓存目标方法后按线程模式分发
    public final void invokeMethod(Object subscriber, Object content, BusInfo busInfo, boolean isSticky) {
        Method method;
        // The Method is resolved on the first use of each record and cached on the BusInfo, so
        // later posts skip the reflection lookup. Concurrent first uses may each resolve it, and
        // the results are equivalent.
        if (busInfo.method == null) {
            method = findMethod(busInfo);
            // A failed lookup returns silently, since findMethod has already printed the
            // exception. method stays null, so the lookup is tried again on the next delivery.
            if (method == null) {
                return;
            }
            busInfo.method = method;
        }

        // The thread switch happens after the lookup, so the reflection lookup runs on the posting
        // thread and only the calls move to the chosen thread.
        dispatchOnThreadMode(subscriber, content, busInfo, isSticky);
    }

    public final Class loadClass(String className) throws ClassNotFoundException {
        // Maps the eight primitive type names, which Class.forName rejects, to their Class
        // objects, and sends anything else to Class.forName, which may throw
        // ClassNotFoundException. Example: int gives Integer.TYPE, and java.lang.Integer gives
        // Integer.class.
        switch (className) {
            case "int":
                return Integer.TYPE;
            case "long":
                return Long.TYPE;
            case "float":
                return Float.TYPE;
            case "double":
                return Double.TYPE;
            case "boolean":
                return Boolean.TYPE;
            case "char":
                return Character.TYPE;
            case "byte":
                return Byte.TYPE;
            case "short":
                return Short.TYPE;
            default:
                return Class.forName(className);
        }
    }

    @Override
    public String toString() {
        // Prints the whole tag map through the map's and BusInfo's toString, including each cached
        // Method, or null where it is not yet resolved.
        return "BusUtils: " + subscriptionsByTag;
    }

    /**
     * CLASS retention keeps this annotation in class files but not for runtime reflection. Its
     * elements mirror the tag, sticky, thread mode and priority values that BusInfo records carry.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.METHOD})
    public @interface Bus {

        // The default POSTING corresponds to the default branch of dispatchOnThreadMode, which
        // runs on the posting thread.
        ThreadMode threadMode() default ThreadMode.POSTING;

        boolean sticky() default false;

        int priority() default 0;

        // tag has no default, so every use of the annotation must supply one.
        String tag();
    }

    /**
     * BusInfo stores thread modes as strings, and dispatchOnThreadMode compares them with these
     * constant names written as literals, so renaming a constant here does not change dispatch.
     */
    public enum ThreadMode {
        /**
         * Runs on UI thread
         */
        MAIN,

        /**
         * Runs on an IO thread.
         */
        IO,

        /**
         * Runs on an CPU thread.
         */
        CPU,

        /**
         * Runs on an cached thread.
         */
        CACHED,

        /**
         * Runs on an single thread.
         */
        SINGLE,

        /**
         * Posting call thread
         */
        POSTING
    }

    /**
     * One subscription record. The string fields are set at construction, while method and
     * matchedClassNames are filled later by invokeMethod and findTagsForClass and are shared by
     * every thread that posts the tag.
     */
    public static final class BusInfo {
        /**
         * Equals the subscriptionsByTag key under which this record is listed.
         */
        public String tag;
        public String className;
        public String methodName;
        /**
         * A type name as accepted by loadClass; an empty string means a method with no parameters.
         */
        public String paramType;
        public String paramName;
        /**
         * Decides whether postSticky stores content for this record and whether deliverSticky
         * replays it.
         */
        public boolean sticky;
        /**
         * One of the strings dispatchOnThreadMode switches on; any other non-null value runs on
         * the posting thread.
         */
        public String threadMode;
        public int priority;
        /**
         * Null until the first delivery resolves it in invokeMethod.
         */
        public Method method;
        /**
         * Runtime class names of registered instances whose class is className or a subclass of
         * it. findTagsForClass fills it, and dispatchToTargets and deliverSticky read it.
         */
        public List<String> matchedClassNames;

        public BusInfo(String tag, String className, String methodName, String paramType, String paramName, boolean sticky, String threadMode, int priority) {
            this.tag = tag;
            this.className = className;
            this.methodName = methodName;
            this.paramType = paramType;
            this.paramName = paramName;
            this.sticky = sticky;
            this.threadMode = threadMode;
            this.priority = priority;
            // A copy-on-write list, so readers iterating it or calling contains during a post see
            // a consistent snapshot while a scan appends.
            this.matchedClassNames = new CopyOnWriteArrayList<>();
        }

        /**
         * Example: declaring class C, method m, type int and name id give C#m(int id), and an
         * empty paramType gives C#m().
         */
        public final String getDescription() {
            return className + "#" + methodName +
                    ("".equals(paramType) ? "()" : "(" + paramType + " " + paramName + ")");
        }

        @Override
        public String toString() {
            // Used in the not-registered log and in the bus's toString. method prints as null
            // until it is first resolved.
            return "BusInfo { tag : " + tag +
                    ", desc: " + getDescription() +
                    ", sticky: " + sticky +
                    ", threadMode: " + threadMode +
                    ", method: " + method +
                    ", priority: " + priority + " }";
        }
    }
}
