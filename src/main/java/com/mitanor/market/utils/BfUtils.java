/*
 * Static helpers shared by the market app's screens: they build a user agent and device id, keep
 * AdConfig and BfConfig as JSON in shared preferences, rewrite rich-text blocks, route deep links
 * and span clicks to activities, and bind user-name rows. Rich text comes in as post JSON or plain
 * text and goes through setRichTextFromJson, setPostsContent or setRichTextWithImages. These add
 * image-reference and out-site entities, install one of the click dispatchers and hand the blocks
 * to RichTextView.appendBlocks; the RichExpandableTextView overloads run the same path on a
 * detached RichTextView. convertLinksToInline and stripBrokenLinks turn raw URLs into
 * marker-plus-label entities and back, keeping other entity offsets in step. Favourite,
 * reservation, like and follow ids live both in database tables and in the DownloadCache
 * singleton: replaceLocalRefreshData clears both and then writes fresh ids, while
 * restoreLocalCache refills the cache from the tables.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewStubProxy;
import androidx.arch.core.util.Function;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppRemarkDingAdapter;
import com.mitanor.market.dao.AppointmentAppAdapter;
import com.mitanor.market.dao.AppRemarkDingDao;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.AppointmentAppDao2;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.CollectAppDao;
import com.mitanor.market.dao.SimulatorInstallAdapter;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.dao.UpResCollectAdapter;
import com.mitanor.market.dao.UpResCollectDao;
import com.mitanor.market.dao.UpResRemarkDingAdapter;
import com.mitanor.market.dao.UpResRemarkDingDao;
import com.mitanor.market.dao.UpResReplyDingAdapter;
import com.mitanor.market.dao.UpResReplyDingDao;
import com.mitanor.market.dao.UserFollowedDao;
import com.mitanor.market.dao.UserFollowedDaoAdapter;
import com.mitanor.market.databinding.IncludeCommonAppUserMoreBinding;
import com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding;
import com.mitanor.market.databinding.IncludeCommonUserMoreBinding;
import com.mitanor.market.repository.entry.AdConfig;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClientLocalRefreshInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.OutSiteVideo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.richeditor.RichTextView;
import com.mitanor.market.widget.RichExpandableTextView;
import com.mitanor.richeditor.extend.PostsLinkDetailInfo;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import annotations.NonNull2;
import app.config3.CacheNames;
import d4.DbMigrations;
import gen.NumberGenerator;
import app.account.LoginHelper;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.mitanor.richeditor.span.ClickableTextSpan;
import ui.span.CenterAlignImageSpan;
import ui.span.RoundTagSpan;
import ui.span.TagSpan;
import app.util.DateUtils;
import app.util.PreferenceHelper;
import app.util.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

/**
 * Every member is static and the only fields are constants, so the methods read and write shared
 * state through MyApp, the preference stores, DownloadCache and the database rather than through
 * an instance.
 */
public class BfUtils {
    public static final String TAG = "BfUtils";
    /**
     * Lazy match of anything between '<' and the nearest '>', capturing the inside; on "<a><b>" it
     * yields "a" and then "b" rather than one match spanning both.
     */
    public static final String ANGLE_TAG_REGEX = "<(.+?)>";
    /**
     * Anchored at '^'; with the MULTILINE flag that buildBracketTagText passes, a match is a
     * bracketed tag at the start of any line, while a bracket in the middle of a line does not
     * match.
     */
    public static final String BRACKET_TAG_REGEX = "^\\[(.+?)]";
    /**
     * Length of the "查看链接 " label that convertLinksToInline inserts (four characters plus a
     * trailing space); stripBrokenLinks skips this many characters when it restores a URL, so the
     * constant must agree with the label text.
     */
    public static final int LINK_TEXT_LENGTH = 5;
    /**
     * Raw pixels, not dp: the expand-layout helpers add it to the top padding of both labels and
     * take it from the bottom, moving their text down 3 px while the summed vertical padding stays
     * 2 × paddingV.
     */
    public static final int SPACE_PADDING = 3;

    /**
     * 获取应用外部存储中的图片目录
     */
    public static String getPicturesDir() {
        // Joins the app-specific external files root with the standard Pictures folder name; the
        // Pictures subfolder is only named here, not created.
        return MyApp.getInstance2().getApplicationContext().getExternalFilesDir(null)
                + File.separator + Environment.DIRECTORY_PICTURES;
    }

    /**
     * Produces "dloader/<release> (Linux; U; Android <release>; <model> Build/<id>)", dropping
     * each part whose source is empty. For release "13", model "Model X" and build id "AB12" the
     * result is "dloader/13 (Linux; U; Android 13; Model+X Build/AB12)".
     */
    public static String buildUserAgent() {
        String release = Build.VERSION.RELEASE;
        boolean hasRelease = !TextUtils.isEmpty(release);
        boolean hasBuildId = !TextUtils.isEmpty(Build.ID);
        boolean isReleaseBuild = "REL".equals(Build.VERSION.CODENAME);
        // The model is sent only on release builds, where the codename is "REL"; preview builds
        // fall back to the build id alone.
        boolean hasModel = isReleaseBuild && !TextUtils.isEmpty(Build.MODEL);

        StringBuilder userAgent = new StringBuilder();

        userAgent.append("dloader");
        if (hasRelease) {
            userAgent.append("/");
            userAgent.append(release);
        }

        userAgent.append(" (")
                .append("Linux; U; Android");
        if (hasRelease) {
            userAgent.append(" ").append(release);
        }

        // The ';' is written only when a model or build id follows, so a device with neither ends
        // as "dloader/13 (Linux; U; Android 13)".
        if (hasModel || hasBuildId) {
            userAgent.append(";");
            if (hasModel) {
                try {
                    // URL-encoding turns spaces into '+' and escapes non-ASCII characters, keeping
                    // the model one token; if encoding throws, the model is skipped and " Build/"
                    // may still follow.
                    userAgent.append(" ").append(URLEncoder.encode(Build.MODEL, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (hasBuildId) {
                userAgent.append(" Build/").append(Build.ID);
            }
        }
        return userAgent.append(")").toString();
    }

    /**
     * Returns the MediaDrm "deviceUniqueId" property as lowercase hex, two digits per byte, or ""
     * when the property is null or anything is thrown. Bytes {0x0A, 0xFF} give "0aff"; %02x prints
     * a negative byte as its unsigned value, so -1 becomes "ff".
     */
    public static String getDeviceId() {
        // 通过 MediaDrm 读取设备唯一标识，并转成十六进制字符串
        UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        String deviceid = "";
        MediaDrm mediaDrm = null;
        try {
            // The MediaDrm constructor throws when the device has no plugin for the fixed scheme
            // UUID; that lands in the catch and yields "".
            mediaDrm = new MediaDrm(uuid);
            byte[] propertyByteArray = mediaDrm.getPropertyByteArray("deviceUniqueId");
            if (propertyByteArray == null) {
                return deviceid;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : propertyByteArray) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception | Error e) {
            return deviceid;
        } finally {
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
    }

    public static Uri fileToUri(File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(MyApp.getInstance2().getApplicationContext(),
                    AppUtils.getAppPackageName() + ".FileProvider",
                    file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Points intent at file, with localPath passed as the MIME type. On API 24+ it uses the
     * FileProvider URI and grants the receiving app read access, plus write access when canWrite
     * is true; older versions get a file URI, which needs no grant.
     */
    public static void setFileIntentData(Intent intent,
                                         String localPath,
                                         File file,
                                         boolean canWrite) {
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = fileToUri(file);
            intent.setDataAndType(uri, localPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (canWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), localPath);
        }
    }

    /**
     * Stores config as JSON under "bfAdConfig" in the systemCacheName preference file; a null
     * config is ignored, so the previously saved value stays. loadAdConfig reads the same key
     * back.
     */
    public static void saveAdConfig(AdConfig config) {
        if (config == null) {
            return;
        }

        com.blankj.utilcode.util.SPUtils.getInstance(CacheNames.systemCacheName).put("bfAdConfig", GsonUtils.toJson(config));
    }

    public static AdConfig loadAdConfig() {
        // Null means nothing was saved under "bfAdConfig"; callers must handle that before using
        // the config.
        String adConfig = com.blankj.utilcode.util.SPUtils.getInstance(CacheNames.systemCacheName).getString("bfAdConfig");
        if (TextUtils.isEmpty(adConfig)) {
            return null;
        } else {
            return GsonUtils.fromJson(adConfig, AdConfig.class);
        }
    }

    /**
     * Same scheme as saveAdConfig under the key "bfConfig"; loadBfConfig, openCompanyQq and
     * isInHolidayEvening read it back.
     */
    public static void saveBfConfig(BfConfig config) {
        if (config == null) {
            return;
        }

        com.blankj.utilcode.util.SPUtils.getInstance(CacheNames.systemCacheName).put("bfConfig", GsonUtils.toJson(config));
    }

    public static BfConfig loadBfConfig() {
        // Null means no BfConfig was ever saved or the stored string is empty; otherwise the JSON
        // is parsed into a fresh object on each call.
        String bfConfig = com.blankj.utilcode.util.SPUtils.getInstance(CacheNames.systemCacheName).getString("bfConfig");
        if (TextUtils.isEmpty(bfConfig)) {
            return null;
        } else {
            return GsonUtils.fromJson(bfConfig, BfConfig.class);
        }
    }

    /**
     * Opens path through the content resolver using fileToUri, so on API 24+ the read goes through
     * the app's own FileProvider. Throws FileNotFoundException when the file cannot be opened, and
     * returns null from decodeStream when the data is not a decodable image.
     */
    public static Bitmap decodeBitmapFromPath(String path) throws FileNotFoundException {
        InputStream in = MyApp.getInstance2().getContentResolver()
                .openInputStream(BfUtils.fileToUri(new File(path)));
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // The stream is closed whatever decodeStream does; an IOException from close is
            // swallowed so it cannot replace the decoded bitmap or an exception already in flight.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Absolute tolerance of 1e-6: 0.1f + 0.2f and 0.3f compare equal, but near 1e7, where
     * neighbouring floats are 1 apart, only identical values pass.
     */
    public static boolean floatsEqual(float a, float b) {
        final float epsilon = 1e-6f;
        return Math.abs(a - b) < epsilon;
    }

    /**
     * True only when today's date, formatted "yyyy-MM-dd", is in BfConfig's holiday list and the
     * clock is strictly between 20:00:00 and 21:00:00. It needs a saved BfConfig, since
     * loadBfConfig returns null when none is stored.
     */
    public static boolean isInHolidayEvening() {
        return loadBfConfig().getHolidayPeriods().contains(DateUtils.formatNowWith("yyyy-MM-dd"))
                && isWithinTimeRange("20:00:00", "21:00:00");
    }

    /**
     * Parses the current time and both bounds with the same "HH:mm:ss" pattern, so they share one
     * base date and only the time of day is compared. Both ends are exclusive, so exactly the
     * start or end time gives false. Start must be earlier than end on the same day; a range such
     * as 23:00:00 to 01:00:00 matches no time.
     */
    public static boolean isWithinTimeRange(String startTime, String endTime) {
        String strCurDateTime = DateUtils.formatNowWith("HH:mm:ss");
        Date curTime = DateUtils.parseDate(strCurDateTime, "HH:mm:ss");
        Date start = DateUtils.parseDate(startTime, "HH:mm:ss");
        Date end = DateUtils.parseDate(endTime, "HH:mm:ss");
        return curTime.after(start) && curTime.before(end);
    }

    /**
     * Hides the view a stub inflated; a stub that was never inflated is left alone.
     */
    public static void hideViewStub(ViewStubProxy stub) {
        // All three checks are needed, because getRoot() only holds the inflated view after the
        // stub has been inflated.
        if (stub != null && stub.isInflated() && stub.getRoot() != null) {
            stub.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Replaces each URL in the block's text with the 12-character marker " [LINKTYPE] " and the
     * 5-character label "查看链接 ", adds an entity for each, then moves the block's existing entities
     * to match. For "see ", a 13-character URL and " ok", the text becomes "see  [LINKTYPE] 查看链接
     * ok" with the marker at offset 4 and the label at 16. The label's value is the URL and its
     * spanExtendJson is "4", the URL's start in the old text.
     */
    public static void convertLinksToInline(RichBlockBean block) {
        String preText = block.getText();
        ArrayList<Pair<Integer, String>> pindex = findUrls(preText);
        StringBuilder text = new StringBuilder();
        List<RichBlockBean.InlineStyleEntity> entities1 = new ArrayList<>();
        int copyFrom = 0;
        // findUrls returns matches in ascending, non-overlapping order, so urlStart is never
        // before copyFrom and each substring is the plain text between two URLs.
        for (Pair<Integer, String> item : pindex) {
            if (item == null) {
                continue;
            }

            int urlStart = item.first;
            String url = item.second;
            int urlEnd = urlStart + url.length();
            String split = preText.substring(copyFrom, urlStart);

            text.append(split);
            // " [LINKTYPE] "
            RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
            entity.setInlineType("posts_auto_link_type");
            entity.setText(" [LINKTYPE] ");
            entity.setValue(url);
            // Offsets come from the rebuilt text's current length, so the new entities already
            // point into the new text, while existing entities keep old-text positions until the
            // loop below shifts them.
            entity.setOffset(text.length());
            entity.setLength(12);
            entity.setTextSize(14);
            entity.setTextColor("#31BC63");
            entities1.add(entity);
            text.append(" [LINKTYPE] ");


            // "查看链接 "
            RichBlockBean.InlineStyleEntity entity3 = new RichBlockBean.InlineStyleEntity();
            entity3.setInlineType("posts_auto_link_text");
            entity3.setText("查看链接 ");
            entity3.setValue(url);
            entity3.setOffset(text.length());
            entity3.setLength(LINK_TEXT_LENGTH);
            // The label stores the URL's start in the original text as a decimal string, which the
            // merge loop below parses back. A bare number is not a JSON object, so
            // stripBrokenLinks, which parses this field as PostsLinkDetailInfo, reverts the link
            // while the field still holds this value.
            entity3.setSpanExtendJson(String.valueOf(urlStart));
            entity3.setTextSize(14);
            entity3.setTextColor("#31BC63");
            text.append("查看链接 ");
            entities1.add(entity3);

            // copyFrom moves to the end of the URL in the original text, so the next substring copies
            // only what lies between two URLs.
            copyFrom = urlEnd;
        }

        // Every match has non-zero length, so copyFrom stays 0 only when no URL was found. In that case
        // the block text is left untouched.
        if (copyFrom > 0) {
            text.append(preText.substring(copyFrom));
            block.setText(text.toString());
        }

        // When no URL was found, entities1 is empty and neither branch below runs, so the block's
        // entity list is left as it was, even when it is null.
        List<RichBlockBean.InlineStyleEntity> entities = block.getInlineStyleEntityList();
        if (entities == null) {
            entities = new ArrayList<>();
        }

        // Only label entities take part; marker entities are skipped because only the label's
        // spanExtendJson carries the URL position the test needs.
        if (entities.size() > 0 && entities1.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = entities.get(i);
                int deltaPos = 0;
                boolean needUpdate = false;
                for (int j = 0; j < entities1.size(); j++) {
                    RichBlockBean.InlineStyleEntity entity1 = entities1.get(j);
                    String inlineType = entity1.getInlineType();
                    if (TextUtils.equals("posts_auto_link_type", inlineType)) {
                        continue;
                    }
                    // An existing entity at or after the URL's end in the old text moves by the
                    // URL's growth. With a 13-character URL, the delta is 13 - 12 - 5 = -4, so an
                    // entity at old offset 20 ends at 24, matching the four extra characters the
                    // marker and label add.
                    int offsetIndex = Integer.parseInt(entity1.getSpanExtendJson());
                    int endOffset = offsetIndex + entity1.getValue().length();
                    if (entity.getOffset() >= endOffset) {
                        needUpdate = true;
                        deltaPos += entity1.getValue().length() - 12 - entity1.getLength();
                    }
                }

                // The summed shift is applied whenever it is non-zero, so URLs shorter than 17
                // chars move the entity right.
                if (needUpdate && deltaPos != 0) {
                    entity.setOffset(entity.getOffset() - deltaPos);
                    entities.set(i, entity);
                }
            }
            // The link entities are appended after the shifted ones, so the combined list is not
            // ordered by offset.
            entities.addAll(entities1);
            block.setInlineStyleEntityList(entities);
        } else if (entities1.size() > 0) {
            block.setInlineStyleEntityList(entities1);
        }
    }

    /**
     * Undoes convertLinksToInline for labels whose spanExtendJson is not a PostsLinkDetailInfo
     * JSON object: the marker and label text are replaced by the URL again and the label entity is
     * dropped. A label whose JSON parses keeps its text and entity. The entity list must be
     * non-null, and labels must come in ascending offset order, since text is copied forward from
     * copyFrom.
     */
    public static void stripBrokenLinks(RichBlockBean block) {
        List<RichBlockBean.InlineStyleEntity> entities = block.getInlineStyleEntityList();
        String text = block.getText();
        StringBuilder newText = new StringBuilder();

        Iterator<RichBlockBean.InlineStyleEntity> entitiesIt = entities.iterator();
        int copyFrom = 0;
        List<RichBlockBean.InlineStyleEntity> uselessEntities = new ArrayList<>();
        while (entitiesIt.hasNext()) {
            RichBlockBean.InlineStyleEntity linkTypeEntity = entitiesIt.next();
            // convertLinksToInline never sets spanExtendJson on markers, so each of its marker
            // entities is removed from the list here; the marker's text is removed only when its
            // label is reverted below.
            if (TextUtils.equals(linkTypeEntity.getInlineType(), "posts_auto_link_type") &&
                    TextUtils.isEmpty(linkTypeEntity.getSpanExtendJson())) {
                entitiesIt.remove();
                continue;
            }

            if (!TextUtils.equals(linkTypeEntity.getInlineType(), "posts_auto_link_text")) {
                continue;
            }

            // A label with no extend JSON keeps both its text and its entity; only a label whose
            // JSON fails to parse is reverted.
            String extendJson = linkTypeEntity.getSpanExtendJson();
            if (TextUtils.isEmpty(extendJson)) {
                continue;
            }

            // 解析失败时还原为原始链接文本
            try {
                // The parsed object is not kept; only whether parsing throws decides if the link
                // is reverted.
                Gson gson = new Gson();
                PostsLinkDetailInfo postsLinkDetailInfo = gson.fromJson(extendJson, PostsLinkDetailInfo.class);
            } catch (Exception e) {
                // The label sits right after its 12-char marker, so offset - 12 is where the
                // marker starts. Copying stops there and the URL goes in, then copyFrom jumps past the
                // 5-char label.
                int offset = linkTypeEntity.getOffset() - 12;
                String split = text.substring(copyFrom, offset);
                newText.append(split);
                newText.append(linkTypeEntity.getValue());
                uselessEntities.add(linkTypeEntity);
                copyFrom = linkTypeEntity.getOffset() + LINK_TEXT_LENGTH;
                entitiesIt.remove();
            }
        }

        // Runs after the removals, so entities holds only the kept entries, still at their
        // marked-up-text positions; each one is moved to its position in the rebuilt text.
        if (!uselessEntities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = entities.get(i);
                int deltaPos = 0;
                for (int j = 0; j < uselessEntities.size(); j++) {
                    RichBlockBean.InlineStyleEntity entity1 = uselessEntities.get(j);
                    // Each remaining entity at or after a reverted label shifts right by url
                    // length minus 17 per such label. A 30-char URL moves later entities right by
                    // 13, and one shorter than 17 chars moves them left.
                    if (entity.getOffset() >= entity1.getOffset()) {
                        deltaPos += entity1.getValue().length() - 12 - entity1.getLength();
                    }
                }

                if (deltaPos != 0) {
                    entity.setOffset(entity.getOffset() + deltaPos);
                    entities.set(i, entity);
                }
            }

            block.setInlineStyleEntityList(entities);
        }

        // The text is rebuilt only when at least one link was reverted, which is what copyFrom > 0
        // signals.
        if (copyFrom > 0) {
            newText.append(text.substring(copyFrom));
            block.setText(newText.toString());
        }
    }

    /**
     * Returns (start index, matched text) pairs in the order found. A match needs a lowercase
     * http, https or ftp scheme, then a dotted host ending in 2 to 6 letters or a dotted-quad
     * address, optional ":port" parts and an optional path; a space ends the path. For "go "
     * followed by a URL, the pair's start is 3.
     */
    public static ArrayList<Pair<Integer, String>> findUrls(String input) {
        String urlRegex = "((http|ftp|https)://)(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?";
        ArrayList<Pair<Integer, String>> urls = new ArrayList<>();
        Pattern pattern = Pattern.compile(urlRegex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            urls.add(new Pair<>(matcher.start(), matcher.group()));
        }

        return urls;
    }

    /**
     * Returns the inside of each "[...]" in order, matched lazily up to the first ']': "[a][b]"
     * gives ["a", "b"], "[]" gives "", and "[a[b]" gives "a[b". '.' does not match a line break,
     * so a pair split across lines is ignored; null or empty text gives an empty list.
     */
    public static List<String> extractBracketContents(String text) {
        List<String> contents = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            Matcher matcher = Pattern.compile("\\[(.*?)]", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(text);
            while (matcher.find()) {
                contents.add(matcher.group(1));
            }
        }
        return contents;
    }

    /**
     * A link whose host contains none of three site names, whose path matches none of five known
     * prefixes, or that lacks a needed parameter goes to LinkRouter.openPostsLink. A known link
     * opens the matching detail screen, with ids read from its query.
     */
    public static void openDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }

        try {
            URI uri = new URI(link);
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getQuery();

            // Query pairs are split on '&' and '='; a pair that does not split into exactly two
            // parts, such as "flag" or "a=b=c", is skipped, and a repeated key keeps its last
            // value.
            Map<String, String> linkParams = new HashMap<>();
            if (query != null) {
                String[] split = query.split("&");
                for (String s : split) {
                    String[] split1 = s.split("=");
                    if (split1.length != 2) {
                        continue;
                    }
                    linkParams.put(split1[0], split1[1]);
                }
            }

            // contains() rather than equals(), so any host that includes one of the three names,
            // subdomains among them, counts as a site link.
            if (host == null || !(host.contains("portal.example") || host.contains("market.example") || host.contains("market-net.example"))) {
                LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                return;
            }

            if (path.startsWith("/events/up/detail")) {
                String keyId = linkParams.get("id");
                if (TextUtils.isEmpty(keyId)) {
                    LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                    return;
                }
                // Ids go through Integer.parseInt, and only URISyntaxException is caught below, so
                // a non-numeric id throws NumberFormatException to the caller instead of falling
                // back to openPostsLink.
                UpResDetailActivity.start(Integer.parseInt(keyId));
            } else if (path.startsWith("/events/community/details")) {
                // Takes everything after the last "details" in the path as the second id, so the
                // path must end in bare digits: "/events/community/details12" gives 12. The query
                // "id" is passed first.
                String replace = path.substring(path.lastIndexOf("details") + 7);
                String keyId = linkParams.get("id");
                if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(replace)) {
                    LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                    return;
                }
                ImageUtils.openPostDetail(Integer.parseInt(keyId), Integer.parseInt(replace));
            } else if (path.startsWith("/apps/detail")) {
                String keyId = linkParams.get("id");
                String type = linkParams.get("type");
                if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(type)) {
                    LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                    return;
                }
                AppDetailActivity.start(Integer.parseInt(keyId), Integer.parseInt(type));
            } else if (path.startsWith("/apps/collection/user")) {
                String keyId = linkParams.get("id");
                if (TextUtils.isEmpty(keyId)) {
                    LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                    return;
                }
                Bundle bn = new Bundle();
                bn.putInt("collection_id", Integer.parseInt(keyId));
                LinkRouter.startActivity(bn, CollectionDetailActivity.class);
            } else if (path.startsWith("/events/yun/detail")) {
                String keyId = linkParams.get("id");
                if (TextUtils.isEmpty(keyId)) {
                    LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
                    return;
                }
                Bundle bn = new Bundle();
                bn.putInt("archive_id", Integer.parseInt(keyId));
                LinkRouter.startActivity(bn, ArchiveDetailActivity.class);
            } else {
                LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
            }
        } catch (URISyntaxException e) {
            LinkRouter.openPostsLink(LinkRouter.getTopActivity(), link);
        }
    }

    /**
     * Shows the buildDisplayName result in 14sp black_6, routes debounced clicks on the avatar,
     * name and description to onUserNameClick, and caps the name width after layout. user may be
     * null. The name shown is returned so callers can reuse it.
     */
    public static String bindUserName(IncludeCommonUserMoreBinding binding, User user) {
        long userId = user == null ? 0 : user.getUserId();
        String userName = buildDisplayName(user == null, user == null ? "" : user.getName(), userId);

        binding.tvUserName.setText(buildColoredText(binding.tvUserName.getContext(), userName, R.color.black_6, 14));

        ClickUtils.applySingleDebouncing(new View[]{binding.sivUserImg,
                binding.tvUserName,
                binding.tvDesc}, view -> {
            onUserNameClick(user, view);
        });

        // Posted so it runs after the next layout pass; before that the measured widths it reads
        // would still be 0.
        binding.clRoot.post(() -> {
            limitUserNameWidth(binding);
        });
        return userName;
    }

    /**
     * Binds the name as bindUserName does and shows the given text under it.
     */
    public static String bindUserMore(IncludeCommonUserMoreBinding binding, User user, String more) {
        String userName = bindUserName(binding, user);
        binding.tvDesc.setText(more);
        return userName;
    }

    /**
     * Binds the name and shows the userMetaText line under it.
     */
    public static String bindUserMoreWithTime(IncludeCommonUserMoreBinding binding, User user, long createdAt, String ipRegion) {
        return bindUserMore(binding, user, userMetaText(user, createdAt, ipRegion));
    }

    /**
     * Sets only the meta line; the name and click handling are left alone.
     */
    public static void bindUserMeta(TextView tvDesc, User user, long createdAt, String ipRegion) {
        tvDesc.setText(userMetaText(user, createdAt, ipRegion));
    }

    /**
     * "time ago · 来自 device · region"; createdAt is in seconds, and an empty device or region is
     * left out.
     */
    public static String userMetaText(User user, long createdAt, String ipRegion) {
        // createdAt is a long, so multiplying it by 1000 into milliseconds happens in long
        // arithmetic before formatting.
        String text = app.storage2.DateTimeUtils.formatTimeAgo(app.storage2.DateTimeUtils.normalizeDate(createdAt * 1000, "yyyy-MM-dd HH:mm"));
        if (user != null && !TextUtils.isEmpty(user.getDeviceName())) {
            text += " \u00b7 来自 " + user.getDeviceName();
        }
        if (!TextUtils.isEmpty(ipRegion)) {
            text += " \u00b7 " + ipRegion;
        }
        return text;
    }

    private static void limitUserNameWidth(IncludeCommonUserMoreBinding binding) {
        // Name width = root width - max(follow button, avatar) - 28dp - 5dp; only the wider of the
        // two is reserved. At 3x density with root 1080 px, follow 200 px and avatar 120 px,
        // max(284, 204) = 284, so the cap is 1080 - 284 - 15 = 781 px.
        int close = com.blankj.utilcode.util.SizeUtils.dp2px(28.0F);
        int w1 = binding.tvUserFollow.getMeasuredWidth() + close;
        int w2 = binding.sivUserImg.getMeasuredWidth() + close;
        int w = Math.max(w1, w2);
        int width = binding.clRoot.getMeasuredWidth();
        int spaceWidth = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
        int maxWidth = width - w - spaceWidth;
        binding.tvUserName.setMaxWidth(maxWidth);
    }

    /**
     * Requires a stored "userInfo"; without it the login flow starts and nothing else happens. A
     * null user only gets a toast. A click on the view with id idTvDeviceName opens the topic
     * named after the user's device; any other view opens the user's personal space.
     */
    private static void onUserNameClick(User user, View view) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        String userInfo = preferenceHelper.getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            LoginHelper.getInstance().startLogin();
            return;
        }

        if (user == null) {
            ToastHelper.showToast("用户信息丢失，请联系管理员！！");
            return;
        }

        if (view.getId() == R.id.idTvDeviceName) {
            TopicDetailActivity.startByTopicName(user.getDeviceName());
            return;
        }

        Bundle bn = new Bundle();
        bn.putInt("personal_space_user", user.getUserId());
        LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
    }

    /**
     * Scales a width x height image down to the screen width, keeping its aspect ratio; a narrower
     * image keeps its size. Returns {width, height}.
     */
    public static int[] fitImageSize(int width, int height) {
        int maxWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        if (width > maxWidth && width > 0) {
            // The product is computed in long so height times the screen width cannot overflow
            // int. A 2160 × 1440 image on a 1080 px screen gives 1440 × 1080 / 2160 = 720, so
            // {1080, 720}.
            height = (int) ((long) height * maxWidth / width);
            width = maxWidth;
        }
        return new int[]{width, height};
    }

    /**
     * Default-size (16sp) text in black_3; the badge rule of buildColoredText applies.
     */
    public static SpannableStringBuilder buildBlackText(Context context, String text) {
        return buildColoredTextDefaultSize(context, text, R.color.black_3);
    }

    public static SpannableStringBuilder buildColoredTextDefaultSize(Context context, String text, int colorId) {
        return buildColoredText(context, text, colorId, 16);
    }

    /**
     * Wraps text in an absolute size span (textSp converted to px) and a color span over its whole
     * length. When the trimmed text is exactly "官方小编", a two-space placeholder follows with a 12dp
     * badge drawn over its second space; if the drawable cannot be loaded, no placeholder is
     * added.
     */
    public static SpannableStringBuilder buildColoredText(Context context, String text, int colorId, int textSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        {
            SpannableString sp1 = new SpannableString(text);
            int textAbsolutePx = com.blankj.utilcode.util.SizeUtils.sp2px(textSp);
            sp1.setSpan(new AbsoluteSizeSpan(textAbsolutePx), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = ContextCompat.getColor(context, colorId);
            sp1.setSpan(new ForegroundColorSpan(color), 0, sp1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(sp1);
        }

        if (TextUtils.equals(text.trim(), "官方小编")) {
            //官方认证
            String placeholder = "  ";
            SpannableString sp2 = new SpannableString(placeholder);

            Drawable d = ContextCompat.getDrawable(context, R.mipmap.ic_bf_type);
            if (d != null) {
                int size = com.blankj.utilcode.util.SizeUtils.dp2px(12.0F);
                d.setBounds(0,
                        0,
                        size,
                        size);
                sp2.setSpan(new CenterAlignImageSpan(d), 1, placeholder.length(), 1);

                builder.append(sp2);
            }
        }
        return builder;
    }

    /**
     * Same as buildColoredText plus a bold style span over the text; the badge rule is identical.
     */
    public static SpannableStringBuilder buildBoldColoredText(Context context, String text, int colorId, int textSp) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        {
            SpannableString sp1 = new SpannableString(text);
            int textAbsolutePx = com.blankj.utilcode.util.SizeUtils.sp2px(textSp);
            sp1.setSpan(new AbsoluteSizeSpan(textAbsolutePx), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = ContextCompat.getColor(context, colorId);
            sp1.setSpan(new ForegroundColorSpan(color), 0, sp1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sp1.setSpan(new StyleSpan(Typeface.BOLD), 0, sp1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(sp1);
        }

        if (TextUtils.equals(text.trim(), "官方小编")) {
            //官方认证
            String placeholder = "  ";
            SpannableString sp2 = new SpannableString(placeholder);

            Drawable d = ContextCompat.getDrawable(context, R.mipmap.ic_bf_type);
            if (d != null) {
                int size = com.blankj.utilcode.util.SizeUtils.dp2px(12.0F);
                d.setBounds(0,
                        0,
                        size,
                        size);
                sp2.setSpan(new CenterAlignImageSpan(d), 1, placeholder.length(), 1);

                builder.append(sp2);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder buildTaggedText(String spaceExtendJson, int colorId, float textSp, boolean addSpace) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(spaceExtendJson)) {
            Pattern pattern = Pattern.compile("[\\[|<](.+?)[]|>]", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(spaceExtendJson);
            int end = 0;
            while (matcher.find()) {
                String involve = matcher.group(0);
                String content = matcher.group(1);
                int index = matcher.start(0);
                String beforeSubStr = spaceExtendJson.substring(end, index);
                builder.append(beforeSubStr);
                // end moves past the whole run, so the next plain segment starts right after its
                // closing character.
                end = index + (TextUtils.isEmpty(involve) ? 0 : involve.length());
                if (!TextUtils.isEmpty(involve) && !TextUtils.isEmpty(content)) {
                    SpannableString wordToSpan = new SpannableString(involve);
                    // <用户id,@名称> 形式为 @ 用户，可点击进入个人空间
                    if (involve.contains(",@") && content.contains(",@") && involve.startsWith("<") && involve.endsWith(">")) {
                        int len = involve.length();
                        String[] spilt = content.split(",");
                        if (spilt.length == 0) {
                            continue;
                        }
                        wordToSpan.setSpan(new TagSpan(MyApp.getInstance2(), colorId, involve, textSp), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wordToSpan.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The id is parsed only when the span is clicked, so a non-numeric
                                // id throws at click time, not while the text is built.
                                int userId = Integer.parseInt(spilt[0]);
                                Bundle bn = new Bundle();
                                bn.putInt("personal_space_user", userId);
                                LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
                            }
                        }, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        wordToSpan.setSpan(new RoundTagSpan(MyApp.getInstance2(), colorId, involve), 0, involve.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    builder.append(wordToSpan);
                    if (addSpace) {
                        builder.append("\u200b");
                    }
                }
            }

            // Appends whatever follows the last run; with no runs end is still 0 and the whole
            // input is copied unchanged.
            builder.append(spaceExtendJson.substring(end));
            if (addSpace) {
                builder.append("\u200b");
            }
        }

        return builder;
    }

    /**
     * Green 13sp tags, with zero-width spaces after each tag and at the end.
     */
    public static SpannableStringBuilder buildGreenTaggedTextWithSpace(String spaceExtendJson) {
        return buildTaggedText(spaceExtendJson, R.color.green_31BC63, 13, true);
    }

    /**
     * As buildGreenTaggedTextWithSpace, but the caller chooses whether the zero-width spaces are
     * added.
     */
    public static SpannableStringBuilder buildGreenTaggedText(String spaceExtendJson, boolean addSpace) {
        return buildTaggedText(spaceExtendJson, R.color.green_31BC63, 13, addSpace);
    }

    /**
     * Returns text with a green RoundTagSpan over each bracketed tag at the start of a line,
     * brackets included; in "[新]游戏\n[热]榜" the spans cover 0–3 and 6–9, end exclusive. Null or
     * empty text gives an empty SpannableString.
     */
    public static SpannableString buildBracketTagText(String text) {
        SpannableString string = new SpannableString("");
        if (!TextUtils.isEmpty(text)) {
            string = new SpannableString(text);
            Matcher matcher = Pattern.compile(BRACKET_TAG_REGEX, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(string);
            while (matcher.find()) {
                String tag = matcher.group(0);
                if (!TextUtils.isEmpty(tag)) {
                    int start = matcher.start(0);
                    string.setSpan(new RoundTagSpan(MyApp.getInstance2(), R.color.green_31BC63, tag), start, tag.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return string;
    }

    /**
     * Name only: no owner badge, no pinned badge.
     */
    public static String bindDiscussionUser(IncludeCommonUserDiscussionMoreBinding binding, User user) {
        return bindDiscussionUserFull(binding, user, false, 0, false);
    }

    public static String bindDiscussionUserVisible(IncludeCommonUserDiscussionMoreBinding binding, User user, boolean visible) {
        return bindDiscussionUserFull(binding, user, false, 0, visible);
    }

    /**
     * Adds the owner badge when badged is true and the pinned badge when type is 1.
     */
    public static String bindDiscussionUserBadged(IncludeCommonUserDiscussionMoreBinding binding, User user, boolean badged, int type) {
        return bindDiscussionUserFull(binding, user, badged, type, false);
    }

    /**
     * Shows the name in 14sp black_9 followed by up to two image badges, owner first, then pinned.
     * Only the avatar is clickable, and the name width is capped after layout as in bindUserName.
     * The returned name has no badge text.
     */
    public static String bindDiscussionUserFull(IncludeCommonUserDiscussionMoreBinding binding, User user, boolean badged, int type, boolean visible) {
        // visible was for an avatar frame; this layout has none (every caller passes false).
        long userId = user == null ? 0 : user.getUserId();
        String userName = buildDisplayName(user == null, user == null ? "" : user.getName(), userId);
        SpannableStringBuilder builder = buildColoredText(binding.tvUserName.getContext(), userName, R.color.black_9, 14);
        if (badged) {
            SpannableString sp2 = new SpannableString(" 楼主");
            int size = com.blankj.utilcode.util.SizeUtils.dp2px(27.0F);
            Drawable d = ContextCompat.getDrawable(binding.tvUserName.getContext(), R.drawable.ic_one_reply_owner);
            // Badges are 27dp wide with a 39:23 aspect ratio; at 3x density, 81 px wide gives
            // (int) (81 × 23 / 39.0) = 47 px high.
            d.setBounds(0,
                    0,
                    size,
                    (int) (size * 23 / 39.0F));
            // The image covers characters 1 and 2, the two badge letters, leaving the leading
            // space as a gap after the name.
            sp2.setSpan(new CenterAlignImageSpan(d), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp2);
        }

        if (type == 1) {
            SpannableString sp2 = new SpannableString(" 置顶");
            int size = com.blankj.utilcode.util.SizeUtils.dp2px(27.0F);
            Drawable d = ContextCompat.getDrawable(binding.tvUserName.getContext(), R.drawable.ic_pinned);
            d.setBounds(0,
                    0,
                    size,
                    (int) (size * 23 / 39.0F));
            sp2.setSpan(new CenterAlignImageSpan(d), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp2);
        }

        binding.tvUserName.setText(builder);

        ClickUtils.applySingleDebouncing(new View[]{binding.sivUserImg,}, view -> {
            onDiscussionUserClick(user, view);
        });

        binding.clRoot.post(() -> {
            limitDiscussionNameWidth(binding);
        });

        return userName;
    }

    /**
     * Same width rule as limitUserNameWidth, reserving the wider of the more button and the
     * avatar, each plus 28dp, and 5dp more.
     */
    private static void limitDiscussionNameWidth(IncludeCommonUserDiscussionMoreBinding binding) {
        int close = com.blankj.utilcode.util.SizeUtils.dp2px(28.0F);
        int w1 = binding.ivMore.getMeasuredWidth() + close;
        int w2 = binding.sivUserImg.getMeasuredWidth() + close;
        int w = Math.max(w1, w2);
        int width = binding.clRoot.getMeasuredWidth();
        int spaceWidth = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
        int maxWidth = width - w - spaceWidth;
        binding.tvUserName.setMaxWidth(maxWidth);
    }

    /**
     * Same login and null-user checks as onUserNameClick, but every click opens the personal
     * space; there is no device-topic case.
     */
    private static void onDiscussionUserClick(User user, View view) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        String userInfo = preferenceHelper.getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            LoginHelper.getInstance().startLogin();
            return;
        }

        if (user == null) {
            ToastHelper.showToast("用户信息丢失，请联系管理员！！");
            return;
        }

        Bundle bn = new Bundle();
        bn.putInt("personal_space_user", user.getUserId());
        LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
    }

    /**
     * Like bindUserName for the app row: clicks on the avatar, name container and name go to
     * openPersonalSpace, and the width cap runs once sUserName is laid out.
     */
    public static String bindAppUserName(IncludeCommonAppUserMoreBinding binding, User user) {
        long userId = user == null ? 0 : user.getUserId();
        String userName = buildDisplayName(user == null, user == null ? "" : user.getName(), userId);

        binding.tvUserName.setText(buildColoredText(binding.tvUserName.getContext(), userName, R.color.black_6, 14));

        ClickUtils.applySingleDebouncing(new View[]{binding.sivUserImg,
                binding.sUserName,
                binding.tvUserName}, view -> {
            openPersonalSpace(user, view);
        });

        binding.sUserName.post(() -> {
            limitAppUserNameWidth(binding);
        });
        return userName;
    }

    /**
     * Caps the name at sUserName's width minus the wider of the medal and level labels plus 28dp,
     * minus 5dp, so both labels keep room beside the name.
     */
    private static void limitAppUserNameWidth(IncludeCommonAppUserMoreBinding binding) {
        int close = com.blankj.utilcode.util.SizeUtils.dp2px(28.0F);
        int w1 = binding.tvUserMedalName.getMeasuredWidth() + close;
        int w2 = binding.tvUserLevelName.getMeasuredWidth() + close;
        int w = Math.max(w1, w2);
        int width = binding.sUserName.getMeasuredWidth();
        int spaceWidth = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
        int maxWidth = width - w - spaceWidth;
        binding.tvUserName.setMaxWidth(maxWidth);
    }

    /**
     * Picks the name to show. With no user it is "百友" plus a masked generated number. With an
     * empty name it is "百友" plus the masked user id. Otherwise it is the name with newlines,
     * whitespace and U+2800 removed. If stripping leaves nothing, the masked user id is used,
     * e.g. id 123456 gives "百友12***6".
     */
    @NonNull2
    public static String buildDisplayName(boolean noUser, String userName, long userId) {
        userName = noUser ? "百友" + maskMiddle(NumberGenerator.generate(8, 10)) :
                (TextUtils.isEmpty(userName) ? "百友" + maskMiddle(String.valueOf(userId)) :
                        userName.replaceAll("[\\n\\s\\u2800]", ""));
        if (TextUtils.isEmpty(userName)) {
            userName = "百友" + maskMiddle(String.valueOf(userId));
        }
        return userName;
    }

    /**
     * Stored "userInfo" is required, or the login flow starts; a null user only gets a toast;
     * otherwise the user's personal space opens. view is not consulted.
     */
    public static void openPersonalSpace(User user, View view) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        String userInfo = preferenceHelper.getString("userInfo");
        if (TextUtils.isEmpty(userInfo)) {
            LoginHelper.getInstance().startLogin();
            return;
        }

        if (user == null) {
            ToastHelper.showToast("用户信息丢失，请联系管理员！！");
            return;
        }

        Bundle bn = new Bundle();
        bn.putInt("personal_space_user", user.getUserId());
        LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
    }

    /**
     * Cloud-game sign origin: "userId:token" of the signed-in user, "" without one.
     */
    public static String cloudTokenOrigin(User user) {
        if (user == null) {
            return "";
        }
        // A null token is written as empty, so user 7 with no token gives "7:".
        return user.getUserId() + ":" + (user.getToken() == null ? "" : user.getToken());
    }

    // The sign origin in URL-safe Base64, as the cloud-game endpoints and H5 pages take it.
    public static String buildSignedUserInfo(User user) {
        // URL-safe alphabet, no line breaks and no '=' padding: "7:ab" encodes to "NzphYg", and a
        // null user gives "".
        return android.util.Base64.encodeToString(cloudTokenOrigin(user).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    // Same token from the stored "userInfo" JSON; "" when nothing is stored.
    public static String encodeUserInfoJson(String userInfoJson) {
        // The JSON is parsed into a User first, so the result matches buildSignedUserInfo for the
        // same user.
        if (TextUtils.isEmpty(userInfoJson)) {
            return "";
        }
        return buildSignedUserInfo(GsonUtils.fromJson(userInfoJson, User.class));
    }

    // Query suffix that hands the signed user info to an H5 page URL.
    public static String encodeUserInfo(User user) {
        // The result begins with '?', so it fits a URL that has no query of its own.
        return "?token=" + buildSignedUserInfo(user);
    }

    /**
     * Replaces the characters at indexes length/3 through length*2/3, inclusive, with '*'. Length
     * 7 masks 2..4, so "1234567" gives "12***67"; length 3 masks 1..2, so "123" gives "1**"; a
     * single character becomes "*", and "" stays "". The length never changes.
     */
    public static String maskMiddle(String strNum) {
        int length = strNum.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = strNum.charAt(i);
            if (i >= length / 3 && i <= length * 2 / 3) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Below 10000 the count is printed as is; from 10000 it is divided by 10000 and shown with two
     * decimals and "万", so 12345 gives "1.23万" and 10000 gives "1.00万". The format uses the
     * default locale, so the decimal mark follows it.
     */
    @SuppressLint("DefaultLocale")
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.format("%d", count);
        }
        return String.format("%.2f万", count / 10000.0F);
    }

    /**
     * Returns true only when one of the two checked packages is installed and starting the
     * activity did not throw; each failure shows a toast and returns false. uKey is appended raw
     * at the end of an already percent-encoded parameter, so it must be URL-safe itself.
     */
    public static boolean openQqChat(String uKey) {
        boolean hasInstall = (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim"));
        if (hasInstall) {
            Intent intent = new Intent();
            intent.setData(
                    Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                            + uKey));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                // 安装的QQ版本不支持
                ToastHelper.showToast("本机QQ版本不支持, 请升级QQ应用. ");
                return false;
            }
            return true;
        } else {
            ToastHelper.showToast("本机未安装QQ应用, 请先安装QQ应用. ");
            return false;
        }
    }

    /**
     * After the install check, opens the customer-service page in WebviewActivity, using
     * BfConfig's URL or a built-in fallback when that URL is empty. With no saved BfConfig,
     * nothing opens and no message is shown.
     */
    public static void openCompanyQq() {
        boolean hasInstall = (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim"));
        if (!hasInstall) {
            ToastHelper.showToast("本机未安装QQ应用, 请先安装QQ应用. ");
            return;
        }

        Bundle bn = new Bundle();
        BfConfig bfConfig = loadBfConfig();
        if (bfConfig != null) {
            String appOpenUrl = bfConfig.getCompanyQQUrl();
            bn.putString("webViewLoadUrl", TextUtils.isEmpty(appOpenUrl) ? "https://service.example/wpa?_type=wpa&qidian=true" : appOpenUrl);
            bn.putString("webViewTitle", "官方客服");
            LinkRouter.startActivity(bn, WebviewActivity.class);
        }
    }

    /**
     * Highlights each "图N" reference in the post's content that points at an existing image and
     * makes it open the image preview there. With 3 images the digit part is [1-3], so in "看图2和图五"
     * only 图2 is styled: 图五 matches the Chinese-numeral class but parses to 5, which is more than
     * the count. A null post or empty content gives an empty string.
     */
    public static SpannableString buildPostsImageQuoteText(CommunityPosts posts) {
        if (posts == null) {
            return new SpannableString("");
        }
        String content = posts.getContent();
        List<String> images = posts.getImages();
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString string = new SpannableString(content);
        if (images != null && images.size() > 0) {
            int imageCount = images.size();
            Matcher matcher = Pattern.compile("图([1-" + imageCount + "]|[一二三四五六七八九])").matcher(content);
            while (matcher.find()) {
                // References are 1-based; the preview below receives index - 1 as its start
                // position.
                int index = parseChineseNumber(matcher.group(1));
                if (index > 0 && index <= imageCount) {
                    int start = matcher.start();
                    int end = matcher.end();
                    string.setSpan(new ForegroundColorSpan(Color.parseColor("#31BC63")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(14.0F)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    string.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ArrayList<LocalMedia> selectList = new ArrayList<>();
                            for (String imagePath : images) {
                                selectList.add(LocalMedia.generateHttpAsLocalMedia(imagePath));
                            }
                            Bundle bn = new Bundle();
                            bn.putParcelable("posts_detail", posts);
                            // The preview gets the whole image list, starting at the referenced
                            // image, with the post passed along in the bundle.
                            ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), index - 1, false, bn, selectList, new OnExternalPreviewEventListener() {
                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                                    return false;
                                }

                                @Override
                                public void onPreviewDelete(int position) {

                                }
                            });
                        }

                        // Keeps the color and size spans but removes the default link underline.
                        @Override
                        public void updateDrawState(@NonNull TextPaint paint) {
                            super.updateDrawState(paint);
                            paint.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return string;
    }

    /**
     * Click dispatcher used by setPostsContent. Type strings must match the inline types set on
     * the entities. Unknown types and items that are not a ClickableTextSpan are ignored. Values for topic,
     * at and quote_image_index go through parseInt and throw on non-numeric text.
     */
    public static void handleOutSiteClick(Object item) {
        if (item instanceof ClickableTextSpan) {
            ClickableTextSpan span = ((ClickableTextSpan) item);
            String type = span.getType();
            if (TextUtils.equals(type, "topic")) {
                TopicDetailActivity.startByTopicId(Integer.parseInt(span.getInlineStyleEntity().getValue()));
            } else if (TextUtils.equals(type, "link") || TextUtils.equals(type, "video_out_site_author")) {
                LinkRouter.openUrlWithoutTitle(LinkRouter.getTopActivity(), span.getInlineStyleEntity().getValue());
            } else if (TextUtils.equals(type, "posts_auto_link_text")) {
                String url = span.getInlineStyleEntity().getValue();
                openDeepLink(url);
            } else if (TextUtils.equals(type, "at")) {
                Bundle bn = new Bundle();
                bn.putInt("personal_space_user", Integer.parseInt(span.getInlineStyleEntity().getValue()));
                LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
            } else if (TextUtils.equals(type, "text_image")) {
                // The value is a JSON list of ImageUrl; the preview always opens at the first
                // image.
                String value = span.getInlineStyleEntity().getValue();
                Type listType = new TypeToken<List<ImageUrl>>() {
                }.getType();
                List<ImageUrl> urls = GsonUtils.fromJson(value, listType);
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (ImageUrl url : urls) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(url.getUrl()));
                }
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), 0, false, null, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            } else if (TextUtils.equals(type, "quote_image_index")) {
                // spanExtendJson holds the whole post as serialized when the entity was built; its
                // images become the preview list.
                String custom1 = span.getInlineStyleEntity().getSpanExtendJson();
                CommunityPosts post = GsonUtils.fromJson(custom1, CommunityPosts.class);
                List<String> images = post.getImages();
                if (images == null) {
                    images = new ArrayList<>();
                }

                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (String imagePath : images) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(imagePath));
                }

                int imageIndex = Integer.parseInt(span.getInlineStyleEntity().getValue());

                Bundle bn = new Bundle();
                bn.putParcelable("posts_detail", post);
                // Stored indexes are 1-based, so 1 opens position 0; a value of 0 or less is
                // passed unchanged.
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), imageIndex > 0 ? imageIndex - 1 : imageIndex, false, bn, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            }
        }
    }

    /**
     * Click dispatcher installed by setRichTextWithImages. It handles topic, link, at,
     * posts_auto_link_text, text_image and quote_image_index the same way handleOutSiteClick does,
     * with no out-site author case; other items are ignored.
     */
    public static void handleInlineClick(Object item) {
        if (item instanceof ClickableTextSpan) {
            ClickableTextSpan span = ((ClickableTextSpan) item);
            String type = span.getType();
            if (TextUtils.equals(type, "topic")) {
                TopicDetailActivity.startByTopicId(Integer.parseInt(span.getInlineStyleEntity().getValue()));
            } else if (TextUtils.equals(type, "link")) {
                LinkRouter.openUrlWithoutTitle(LinkRouter.getTopActivity(), span.getInlineStyleEntity().getValue());
            } else if (TextUtils.equals(type, "at")) {
                Bundle bn = new Bundle();
                bn.putInt("personal_space_user", Integer.parseInt(span.getInlineStyleEntity().getValue()));
                LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
            } else if (TextUtils.equals(type, "posts_auto_link_text")) {
                String url = span.getInlineStyleEntity().getValue();
                openDeepLink(url);
            } else if (TextUtils.equals(type, "text_image")) {
                String value = span.getInlineStyleEntity().getValue();
                Type listType = new TypeToken<List<ImageUrl>>() {
                }.getType();
                List<ImageUrl> urls = GsonUtils.fromJson(value, listType);
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (ImageUrl url : urls) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(url.getUrl()));
                }
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), 0, false, null, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            } else if (TextUtils.equals(type, "quote_image_index")) {
                String custom1 = span.getInlineStyleEntity().getSpanExtendJson();
                CommunityPosts post = GsonUtils.fromJson(custom1, CommunityPosts.class);
                List<String> images = post.getImages();
                if (images == null) {
                    images = new ArrayList<>();
                }

                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (String imagePath : images) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(imagePath));
                }

                int imageIndex = Integer.parseInt(span.getInlineStyleEntity().getValue());

                Bundle bn = new Bundle();
                bn.putParcelable("posts_detail", post);
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), imageIndex > 0 ? imageIndex - 1 : imageIndex, false, bn, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            }
        }
    }

    /**
     * view is not consulted; the name alone picks the topic.
     */
    public static void openTopicDetail(String topicName, View view) {
        TopicDetailActivity.startByTopicName(topicName);
    }

    /**
     * Inside a transaction, writes each non-empty id list of info as one multi-row INSERT and adds
     * the same ids to the matching DownloadCache set, A to G. App favourite ids [3, 7] give
     * "insert into tb_collect_app(app_id) values(3),(7);". Null or empty lists are skipped. Called
     * from replaceLocalRefreshData, it runs nested inside the transaction that executeTransaction
     * opens.
     */
    public static void writeLocalRefreshInfo(ClientLocalRefreshInfo info, DatabaseWrapper databaseWrapper) {
        databaseWrapper.beginTransaction();
        try {
        DownloadCache cache = DownloadCache.getInstance();
        StringBuilder sql = new StringBuilder();
        //提前全量插入并缓存
        List<Integer> appFavIds = info.getAppFavIds();
        if (appFavIds != null && appFavIds.size() > 0) {
            sql.append("insert into tb_collect_app(app_id) values");
            int size = appFavIds.size();
            for (int i = 0; i < size; i++) {
                Integer appId = appFavIds.get(i);
                // Each id becomes "(id)" followed by ',' or, for the last one, ';', so each list
                // stays a single statement.
                sql.append("(").append(appId).append(")").append(i == size - 1 ? ";" : ",");
            }
            cache.addAllIdsA(appFavIds);
            databaseWrapper.execSQL(sql.toString());
            // Clearing the builder lets the next table reuse it; the last table needs no reset.
            sql.setLength(0);
        }

        List<Integer> reservationIds = info.getReservationIds();
        if (reservationIds != null && reservationIds.size() > 0) {
            cache.addAllIdsB(reservationIds);
            sql.append("insert into tb_appointment_app_new(appointment_app_id) values");
            int size = reservationIds.size();
            for (int i = 0; i < size; i++) {
                Integer remarkId = reservationIds.get(i);
                sql.append("(").append(remarkId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
            sql.setLength(0);
        }

        List<Integer> commentDingIds = info.getCommentDingIds();
        if (commentDingIds != null && commentDingIds.size() > 0) {
            cache.addAllIdsC(commentDingIds);
            sql.append("insert into tb_app_remark_ding(remark_id) values");
            int size = commentDingIds.size();
            for (int i = 0; i < size; i++) {
                Integer remarkId = commentDingIds.get(i);
                sql.append("(").append(remarkId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
            sql.setLength(0);
        }

        List<Integer> upResCommentDingIds = info.getUpResCommentDingIds();
        if (upResCommentDingIds != null && upResCommentDingIds.size() > 0) {
            cache.addAllIdsD(upResCommentDingIds);
            sql.append("insert into tb_up_res_remark_ding(remark_id) values");
            int size = upResCommentDingIds.size();
            for (int i = 0; i < size; i++) {
                Integer remarkId = upResCommentDingIds.get(i);
                sql.append("(").append(remarkId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
            sql.setLength(0);
        }

        List<Integer> upResReplyDingIds = info.getUpResReplyDingIds();
        if (upResReplyDingIds != null && upResReplyDingIds.size() > 0) {
            cache.addAllIdsE(upResReplyDingIds);
            sql.append("insert into tb_up_res_reply_ding(reply_id) values");
            int size = upResReplyDingIds.size();
            for (int i = 0; i < size; i++) {
                Integer replyId = upResReplyDingIds.get(i);
                sql.append("(").append(replyId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
            sql.setLength(0);
        }

        List<Integer> favUpResIds = info.getFavUpResIds();
        if (favUpResIds != null && favUpResIds.size() > 0) {
            cache.addAllIdsF(favUpResIds);
            sql.append("insert into tb_up_res_collect(up_res_id) values");
            int size = favUpResIds.size();
            for (int i = 0; i < size; i++) {
                Integer upResId = favUpResIds.get(i);
                sql.append("(").append(upResId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
            sql.setLength(0);
        }

        List<Integer> favUserIds = info.getFavUserIds();
        if (favUserIds != null && favUserIds.size() > 0) {
            cache.addAllIdsG(favUserIds);
            sql.append("insert into tb_user_followed(user_id) values");
            int size = favUserIds.size();
            for (int i = 0; i < size; i++) {
                Integer userId = favUserIds.get(i);
                sql.append("(").append(userId).append(")").append(i == size - 1 ? ";" : ",");
            }
            databaseWrapper.execSQL(sql.toString());
        }
        // Success is marked only after every statement ran; if one throws, this is skipped and
        // endTransaction in finally rolls the inserts back.
        databaseWrapper.setTransactionSuccessful();
        } finally {
            databaseWrapper.endTransaction();
        }
    }

    /**
     * 从数据库读取各表的 id，重新填充内存缓存
     */
    public static void restoreLocalCache() {
        // Each table is read with its own column name and property, and its callback swaps in the
        // ids of one cache set. queryIds calls back only when rows were found, so an empty table
        // or a failed query leaves that set as it was.
        Class collectAppClass = CollectAppDao.class;
        DownloadCache cache = DownloadCache.getInstance();
        queryIds(collectAppClass, "app_id", list -> {
            cache.clearIdA();
            cache.addAllIdsA(list);
            return null;
        }, CollectAppAdapter.appId);
        queryIds(AppointmentAppDao2.class, "appointment_app_id", list -> {
            cache.clearIdB();
            cache.addAllIdsB(list);
            return null;
        }, AppointmentAppAdapter.APPOINTMENT_APP_ID);
        queryIds(AppRemarkDingDao.class, "remark_id", list -> {
            cache.clearIdC();
            cache.addAllIdsC(list);
            return null;
        }, AppRemarkDingAdapter.REMARK_ID);
        queryIds(UpResRemarkDingDao.class, "remark_id", list -> {
            cache.clearIdD();
            cache.addAllIdsD(list);
            return null;
        }, UpResRemarkDingAdapter.REMARK_ID);
        queryIds(UpResReplyDingDao.class, "reply_id", list -> {
            cache.clearIdE();
            cache.addAllIdsE(list);
            return null;
        }, UpResReplyDingAdapter.REPLY_ID);
        queryIds(UpResCollectDao.class, "up_res_id", list -> {
            cache.clearIdF();
            cache.addAllIdsF(list);
            return null;
        }, UpResCollectAdapter.UP_RES_ID);
        queryIds(UserFollowedDao.class, "user_id", list -> {
            cache.clearIdG();
            cache.addAllIdsG(list);
            return null;
        }, UserFollowedDaoAdapter.USER_ID);
    }

    /**
     * Selects properties from table, reads column as an int from each row and passes the ids to
     * function. The cursor is closed by try-with-resources. Any exception while querying or
     * reading is printed and function is not called; it is also skipped when no rows come back, so
     * callers never receive an empty list.
     */
    public static void queryIds(@NonNull Class<?> table, String column, Function<List<Integer>, Void> function,
                                Property<?>... properties) {
        List<Integer> ids = new ArrayList<>();
        // Only the given properties are selected, so column must be one of them for getColumnIndex
        // to find it.
        try (CursorWrapper wrapper = SQLite.select(properties).from(table).query()) {
            if (wrapper != null && wrapper.moveToFirst()) {
                int columnIndex = wrapper.getColumnIndex(column);
                do {
                    ids.add(wrapper.getInt(columnIndex));
                } while (wrapper.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (!ids.isEmpty()) {
            function.apply(ids);
        }
    }

    /**
     * Clears the seven tables and the cache sets first, outside the transaction, then inserts the
     * ids from info inside one; the cache sets end up holding only ids from info.
     */
    public static void replaceLocalRefreshData(ClientLocalRefreshInfo info) {
        // 清空本地
        clearLocalUserData();
        // 插入
        FlowManager.getDatabase(DbMigrations.class)
                .executeTransaction((databaseWrapper) -> writeLocalRefreshInfo(info, databaseWrapper));
    }

    /**
     * Maps 一 to 十二 onto 1 to 12; anything else goes through parseInt, so "7" and "07" both give 7.
     * Text that is neither, null included, gives -1, since parseInt(null) throws
     * NumberFormatException. The map is rebuilt on every call.
     */
    public static int parseChineseNumber(String chineseNum) {
        Map<String, Integer> chineseMap = new HashMap<>();
        chineseMap.put("一", 1);
        chineseMap.put("二", 2);
        chineseMap.put("三", 3);
        chineseMap.put("四", 4);
        chineseMap.put("五", 5);
        chineseMap.put("六", 6);
        chineseMap.put("七", 7);
        chineseMap.put("八", 8);
        chineseMap.put("九", 9);
        chineseMap.put("十", 10);
        chineseMap.put("十一", 11);
        chineseMap.put("十二", 12);

        if (chineseMap.containsKey(chineseNum)) {
            return chineseMap.get(chineseNum);
        } else {
            try {
                return Integer.parseInt(chineseNum);
            } catch (NumberFormatException e) {
                return -1; // 默认值，表示无法解析
            }
        }
    }

    /**
     * Appends each element followed by separator, then cuts the final separator: ["a", "b"] with
     * ',' gives "a,b", and an empty list gives "". A null element is written as "null".
     */
    public static String joinWithSeparator(List<String> params, char separator) {
        StringBuilder industrys = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            industrys.append(params.get(i)).append(separator);
        }
        return params.isEmpty() ? "" : industrys.toString().substring(0, industrys.toString().length() - 1);
    }

    /**
     * 清除用户实时变更的数据
     */
    public static void clearLocalUserData() {
        // Deletes every row of seven tables, each delete a separate statement, then empties cache
        // sets A to G; replaceLocalRefreshData calls it before inserting fresh ids.
        DownloadCache cache = DownloadCache.getInstance();
        // 删除数据库数据
        SQLite.delete().from(CollectAppDao.class).execute();
        SQLite.delete().from(AppointmentAppDao2.class).execute();
        SQLite.delete().from(AppointmentAppDao.class).execute();
        SQLite.delete().from(UpResRemarkDingDao.class).execute();
        SQLite.delete().from(UpResReplyDingDao.class).execute();
        SQLite.delete().from(UpResCollectDao.class).execute();
        SQLite.delete().from(UserFollowedDao.class).execute();

        // 删除缓存数据
        cache.clearIdA();
        cache.clearIdB();
        cache.clearIdC();
        cache.clearIdD();
        cache.clearIdE();
        cache.clearIdF();
        cache.clearIdG();
    }

    /**
     * Posted so the work runs after tvContent has been laid out; before that getLineCount() and
     * getLayout() have nothing to report.
     */
    public static void applyExpandLayout(RichTextView tvContent,
                                         Group expandGroup,
                                         Space spaceView,
                                         TextView tvViewAll,
                                         TextView tvExpandText,
                                         View emptyView,
                                         int maxLine) {
        tvContent.post(() -> {
            layoutExpandedText(tvContent, maxLine, tvViewAll, tvExpandText, spaceView, emptyView, expandGroup);
        });
    }

    /**
     * Posted like applyExpandLayout; when it runs, the Touch variant also clears any touch
     * listener on tvContent.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyExpandLayoutTouch(RichTextView tvContent,
                                              Group expandGroup,
                                              Space spaceView,
                                              TextView tvViewAll,
                                              TextView tvExpandText,
                                              View emptyView,
                                              int maxLine) {
        tvContent.post(() -> {
            layoutExpandedTextTouch(tvContent, maxLine, tvViewAll, tvExpandText, spaceView, emptyView, expandGroup);
        });
    }

    /**
     * Every run of whitespace, line breaks and tabs included, becomes one space; the ends are not
     * trimmed, so "  a\n\tb " gives " a b ". Null or empty input gives "".
     */
    public static String collapseWhitespace(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // 使用正则表达式替换所有空白字符为一个空格
        input = new Regex("\\s+").replace(input, " ");
        return input;
    }

    /**
     * Same as applyExpandLayout for a plain TextView, calling layoutExpandedTextPlain.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyExpandLayoutText(TextView tvContent,
                                             Group expandGroup,
                                             Space spaceView,
                                             TextView tvViewAll,
                                             TextView tvExpandText,
                                             View emptyView,
                                             int maxLine) {
        tvContent.post(() -> {
            layoutExpandedTextPlain(tvContent, maxLine, tvViewAll, tvExpandText, spaceView, emptyView, expandGroup);
        });
    }

    /**
     * Debounced, so a quick double tap opens the topic screen once.
     */
    public static void bindTopicClick(TextView tvContent, String topicName) {
        ClickUtils.applySingleDebouncing(tvContent, view -> {
            openTopicDetail(topicName, view);
        });
    }

    /**
     * Shows expandGroup when tvContent has at least maxLine lines, else hides it. When shown,
     * parentSpaceW is the content width minus both labels. It is split between spaceView, sized to
     * the text on line maxLine, and emptyView, which takes the rest, so the two widths always sum
     * to parentSpaceW. maxLine must be at least 1, and both views need
     * ConstraintLayout.LayoutParams.
     */
    public static void layoutExpandedText(RichTextView tvContent, int maxLine, TextView tvViewAll, TextView tvExpandText, Space spaceView, View emptyView, Group expandGroup) {
        int lineCount = tvContent.getLineCount();
        if (lineCount >= maxLine) {
            int dp3 = com.blankj.utilcode.util.SizeUtils.dp2px(3.0F);
            // The labels get 3dp of vertical padding only when the text has more lines than
            // maxLine; with exactly maxLine lines they get none.
            int paddingV = lineCount == maxLine ? 0 : dp3;

            tvViewAll.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);
            tvExpandText.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);

            Layout detailContentLayout = tvContent.getLayout();
            int parentSpaceW = tvContent.getMeasuredWidth() - tvViewAll.getMeasuredWidth() - tvExpandText.getMeasuredWidth();
            if (detailContentLayout != null) {
                int line = maxLine - 1;
                int start = detailContentLayout.getLineStart(line);
                int end = detailContentLayout.getLineEnd(line);
                String lastLineStr = tvContent.getText().toString().substring(start, end);
                // Spaces and line breaks are stripped only to test whether the line has visible
                // content; the width used below still comes from the layout.
                lastLineStr = lastLineStr.replaceAll(" ", "");
                lastLineStr = lastLineStr.replaceAll("\\n", "");
                if (TextUtils.isEmpty(lastLineStr)) {
                    // 最后一行没有内容
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = 0;
                    spaceView.setLayoutParams(spaceLP);

                    // emptyView 占满
                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW;
                    emptyView.setLayoutParams(emptyLp);
                } else {
                    float lineWidth = detailContentLayout.getLineWidth(line);
                    int boundW = (int) Math.min(Math.ceil(lineWidth), parentSpaceW);
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = boundW;
                    spaceView.setLayoutParams(spaceLP);

                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW - boundW;
                    emptyView.setLayoutParams(emptyLp);
                }
            } else {
                // With no layout yet, spaceView takes the whole width and emptyView none.
                ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                spaceLP.width = parentSpaceW;
                spaceView.setLayoutParams(spaceLP);

                ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                emptyLp.width = 0;
                emptyView.setLayoutParams(emptyLp);
            }
            expandGroup.setVisibility(View.VISIBLE);
        } else {
            expandGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout steps as layoutExpandedText; first it removes any touch listener on tvContent,
     * on every call, whether or not the group ends up shown.
     */
    public static void layoutExpandedTextTouch(RichTextView tvContent, int maxLine, TextView tvViewAll, TextView tvExpandText, Space spaceView, View emptyView, Group expandGroup) {
        tvContent.setOnTouchListener(null);
        int lineCount = tvContent.getLineCount();
        if (lineCount >= maxLine) {
            int dp3 = com.blankj.utilcode.util.SizeUtils.dp2px(3.0F);
            int paddingV = lineCount == maxLine ? 0 : dp3;

            tvViewAll.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);
            tvExpandText.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);

            Layout detailContentLayout = tvContent.getLayout();
            int parentSpaceW = tvContent.getMeasuredWidth() - tvViewAll.getMeasuredWidth() - tvExpandText.getMeasuredWidth();
            if (detailContentLayout != null) {
                int line = maxLine - 1;
                int start = detailContentLayout.getLineStart(line);
                int end = detailContentLayout.getLineEnd(line);
                String lastLineStr = tvContent.getText().toString().substring(start, end);
                lastLineStr = lastLineStr.replaceAll(" ", "");
                lastLineStr = lastLineStr.replaceAll("\\n", "");
                if (TextUtils.isEmpty(lastLineStr)) {
                    // 最后一行没有内容
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = 0;
                    spaceView.setLayoutParams(spaceLP);

                    // emptyView 占满
                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW;
                    emptyView.setLayoutParams(emptyLp);
                } else {
                    float lineWidth = detailContentLayout.getLineWidth(line);
                    int boundW = (int) Math.min(Math.ceil(lineWidth), parentSpaceW);
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = boundW;
                    spaceView.setLayoutParams(spaceLP);

                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW - boundW;
                    emptyView.setLayoutParams(emptyLp);
                }
            } else {
                ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                spaceLP.width = parentSpaceW;
                spaceView.setLayoutParams(spaceLP);

                ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                emptyLp.width = 0;
                emptyView.setLayoutParams(emptyLp);
            }
            expandGroup.setVisibility(View.VISIBLE);
        } else {
            expandGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as layoutExpandedText for a plain TextView; touch listeners are left alone.
     */
    public static void layoutExpandedTextPlain(TextView tvContent, int maxLine, TextView tvViewAll, TextView tvExpandText, Space spaceView, View emptyView, Group expandGroup) {
        int lineCount = tvContent.getLineCount();
        if (lineCount >= maxLine) {
            int dp3 = com.blankj.utilcode.util.SizeUtils.dp2px(3.0F);
            int paddingV = lineCount == maxLine ? 0 : dp3;

            tvViewAll.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);
            tvExpandText.setPadding(dp3, paddingV + SPACE_PADDING, dp3, paddingV - SPACE_PADDING);

            Layout detailContentLayout = tvContent.getLayout();
            int parentSpaceW = tvContent.getMeasuredWidth() - tvViewAll.getMeasuredWidth() - tvExpandText.getMeasuredWidth();
            if (detailContentLayout != null) {
                int line = maxLine - 1;
                int start = detailContentLayout.getLineStart(line);
                int end = detailContentLayout.getLineEnd(line);
                String lastLineStr = tvContent.getText().toString().substring(start, end);
                lastLineStr = lastLineStr.replaceAll(" ", "");
                lastLineStr = lastLineStr.replaceAll("\\n", "");
                if (TextUtils.isEmpty(lastLineStr)) {
                    // 最后一行没有内容
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = 0;
                    spaceView.setLayoutParams(spaceLP);

                    // emptyView 占满
                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW;
                    emptyView.setLayoutParams(emptyLp);
                } else {
                    float lineWidth = detailContentLayout.getLineWidth(line);
                    int boundW = (int) Math.min(Math.ceil(lineWidth), parentSpaceW);
                    ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                    spaceLP.width = boundW;
                    spaceView.setLayoutParams(spaceLP);

                    ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                    emptyLp.width = parentSpaceW - boundW;
                    emptyView.setLayoutParams(emptyLp);
                }
            } else {
                ConstraintLayout.LayoutParams spaceLP = (ConstraintLayout.LayoutParams) spaceView.getLayoutParams();
                spaceLP.width = parentSpaceW;
                spaceView.setLayoutParams(spaceLP);

                ConstraintLayout.LayoutParams emptyLp = (ConstraintLayout.LayoutParams) emptyView.getLayoutParams();
                emptyLp.width = 0;
                emptyView.setLayoutParams(emptyLp);
            }
            expandGroup.setVisibility(View.VISIBLE);
        } else {
            expandGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Copies only the real-name and version fields of user into a new User and serializes that as
     * JSON. The JSON is inserted with the user id and a device id through the app's tb_user
     * content URI. user must be non-null.
     */
    public static void saveUserInfoToProvider(User user) {
        Uri baseUri = Uri.parse("content://com.mitanor.market.provider/tb_user");
        ContentValues values = new ContentValues();
        User dbUser = new User();
        dbUser.setIsRealname(user.isRealname());
        dbUser.setRealAge(user.getRealAge());
        dbUser.setRealBirthday(user.getRealBirthday());
        dbUser.setVersion(user.getVersion());
        dbUser.setVercode(user.getVercode());
        values.put("user_info", GsonUtils.toJson(dbUser));
        values.put("user_id", user.getUserId());
        values.put("device", com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId());

        MyApp.getInstance2().getApplicationContext().getContentResolver().insert(baseUri, values);
    }

    /**
     * Treats the string as plain text, not block JSON: it becomes one normal block with no image
     * references.
     */
    public static void setRichText(RichTextView view, String json) {
        setRichTextWithImages(view, json, null);
    }

    /**
     * Parses the string as block JSON at normal size, so topic, at, image and link spans get 14sp.
     */
    public static void setRichTextPlain(RichTextView view, String json) {
        setRichTextSmall(view, json, false);
    }

    /**
     * small picks 13sp instead of 14sp for topic, at, text_image and posts_auto_link_text spans;
     * with no post, no image references are added.
     */
    @SuppressLint("WrongConstant")
    public static void setRichTextSmall(RichTextView view, String json, boolean small) {
        setRichTextFromJson(view, json, small, null);
    }

    /**
     * The RichExpandableTextView overloads build the spans on a detached RichTextView (its spans
     * keep the click listener) and show the result with setRichContent.
     */
    private static RichTextView spanBuilder(RichExpandableTextView view) {
        return new RichTextView(view.getContext());
    }

    /**
     * Same plain-text handling as the RichTextView form; the spans are finished before
     * setRichContent receives the text.
     */
    public static void setRichText(RichExpandableTextView view, String text) {
        RichTextView rich = spanBuilder(view);
        setRichText(rich, text);
        view.setRichContent(rich.getText());
    }

    public static void setRichTextPlain(RichExpandableTextView view, String json) {
        setRichTextSmall(view, json, false);
    }

    public static void setRichTextSmall(RichExpandableTextView view, String json, boolean small) {
        RichTextView rich = spanBuilder(view);
        setRichTextSmall(rich, json, small);
        view.setRichContent(rich.getText());
    }

    public static void setRichTextWithImages(RichExpandableTextView view, String text, CommunityPosts item) {
        RichTextView rich = spanBuilder(view);
        setRichTextWithImages(rich, text, item);
        view.setRichContent(rich.getText());
    }

    public static void setRichTextFromJson(RichExpandableTextView view, String json, boolean small, CommunityPosts item) {
        RichTextView rich = spanBuilder(view);
        setRichTextFromJson(rich, json, small, item);
        view.setRichContent(rich.getText());
    }

    public static void setPostsContent(RichExpandableTextView view, CommunityPosts item, boolean small) {
        RichTextView rich = spanBuilder(view);
        setPostsContent(rich, item, small);
        view.setRichContent(rich.getText());
    }

    /**
     * Clears the view, then wraps the whole string as one "normal" block. When item has images,
     * each "图N" numbered 1 to the image count gets a quote_image_index entity holding the 1-based
     * number and the post as JSON. For 2 images, "见图1图三" gives an entity at offset 1, length 2,
     * value "1"; 图三 parses to 3 and is skipped. Clicks go to handleInlineClick.
     */
    public static void setRichTextWithImages(RichTextView view, String json, CommunityPosts item) {
        view.setText("");

        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<RichBlockBean> baseBeans = new ArrayList<>();

        RichBlockBean descBean = new RichBlockBean();

        descBean.setText(json);

        descBean.setType("normal");

        List<RichBlockBean.InlineStyleEntity> styles = new ArrayList<>();

        if (item != null) {
            List<String> images = item.getImages();
            if (images != null && images.size() > 0) {
                int imageCount = images.size();
                Pattern pattern = Pattern.compile("图([1-" + imageCount + "]|[一二三四五六七八九])");
                Matcher matcher = pattern.matcher(json);
                while (matcher.find()) {
                    String ms = matcher.group();
                    String number = matcher.group(1);
                    int index = parseChineseNumber(number);
                    if (index <= 0 || index > imageCount) {
                        continue;
                    }
                    RichBlockBean.InlineStyleEntity imageIndex = new RichBlockBean.InlineStyleEntity();
                    imageIndex.setOffset(matcher.start());
                    imageIndex.setLength(ms.length());
                    imageIndex.setInlineType("quote_image_index");
                    imageIndex.setText(ms);
                    imageIndex.setTextColor("#31BC63");
                    imageIndex.setTextSize(14);
                    imageIndex.setValue(String.valueOf(index));
                    imageIndex.setSpanExtendJson(GsonUtils.toJson(item));
                    styles.add(imageIndex);
                }
            }
        }

        descBean.setInlineStyleEntityList(styles);
        baseBeans.add(descBean);
        view.setOnRichClickListener(BfUtils::handleInlineClick);
        view.appendBlocks(baseBeans);
    }

    /**
     * Clears the view, parses the JSON list of blocks and keeps only non-null "normal" blocks with
     * text; empty JSON or a single empty normal block returns at once. Existing topic, at,
     * text_image and posts_auto_link_text spans get 13 or 14sp from small. When item has images,
     * "图N" references outside existing spans get quote_image_index entities.
     */
    @SuppressLint("WrongConstant")
    public static void setRichTextFromJson(RichTextView view, String json, boolean small, CommunityPosts item) {
        view.setText("");

        if (TextUtils.isEmpty(json) || TextUtils.equals(json, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            return;
        }

        Type token = new TypeToken<List<RichBlockBean>>() {
        }.getType();
        List<RichBlockBean> blocks = GsonUtils.fromJson(json, token);
        if (blocks == null) {
            blocks = new ArrayList<>();
        }

        List<RichBlockBean> baseBeans = new ArrayList<>();

        for (int index = 0; index < blocks.size(); index++) {
            RichBlockBean descBean = blocks.get(index);
            if (descBean == null) {
                continue;
            }

            String text = descBean.getText();
            if (TextUtils.isEmpty(text) || !TextUtils.equals(descBean.getType(), "normal")) {
                continue;
            }

            List<RichBlockBean.InlineStyleEntity> styles = descBean.getInlineStyleEntityList();
            if (styles == null) {
                styles = new ArrayList<>();
            }

            // 记录已有样式占用的区间
            SparseIntArray occupiedCache = new SparseIntArray();
            for (int i = 0; i < styles.size(); i++) {
                RichBlockBean.InlineStyleEntity item2 = styles.get(i);
                occupiedCache.put(item2.getOffset(), item2.getLength());
                // getInlineType() is called without a null check, so every entity in the JSON must
                // carry an inline type.
                if (item2.getInlineType().equals("topic") || item2.getInlineType().equals("at") || item2.getInlineType().equals("text_image") || item2.getInlineType().equals("posts_auto_link_text")) {
                    item2.setTextSize(small ? 13 : 14);
                    styles.set(i, item2);
                }
            }

            if (item != null) {
                List<String> images = item.getImages();
                if (images != null && images.size() > 0) {
                    int imageCount = images.size();
                    // Wider than the other image patterns: any run of digits, and 十, 十一 and 十二,
                    // are accepted, so "图12" reaches image 12 when the post has that many.
                    Pattern pattern = Pattern.compile("图(\\d+|十一|十二|[一二三四五六七八九十])");
                    Matcher matcher = pattern.matcher(text);
                    while (matcher.find()) {
                        String ms = matcher.group();
                        String number = matcher.group(1);
                        int imageIndex2 = parseChineseNumber(number);
                        int offset = matcher.start();
                        int length = ms.length();
                        boolean occupied = false;
                        for (int i = 0; i < occupiedCache.size(); i++) {
                            int key = occupiedCache.keyAt(i);
                            int val = occupiedCache.get(key);
                            // A reference is dropped if it starts inside an existing span, ends
                            // inside one, or covers one. With a span at 5 of length 4 (5 to 8), a
                            // match at 7, or one at 3 of length 3, is dropped; a match at 3 of
                            // length 2 ends at 5 exclusive and is kept.
                            if (offset >= key && offset < key + val) {
                                occupied = true;
                                break;
                            } else {
                                int end = offset + length;
                                if ((end > key && end <= key + val) || (offset < key && offset + length > key + val)) {
                                    occupied = true;
                                    break;
                                }
                            }
                        }

                        if (occupied) {
                            continue;
                        }

                        if (imageIndex2 > 0 && imageIndex2 <= imageCount) {
                            RichBlockBean.InlineStyleEntity imageIndex = new RichBlockBean.InlineStyleEntity();
                            imageIndex.setOffset(matcher.start());
                            imageIndex.setLength(ms.length());
                            imageIndex.setInlineType("quote_image_index");
                            imageIndex.setText(ms);
                            imageIndex.setTextColor("#31BC63");
                            imageIndex.setTextSize(14);
                            imageIndex.setValue(String.valueOf(imageIndex2));
                            imageIndex.setSpanExtendJson(GsonUtils.toJson(item));
                            styles.add(imageIndex);
                        }
                    }
                }
            }


            descBean.setInlineStyleEntityList(styles);

            baseBeans.add(descBean);
        }

        if (baseBeans.size() > 0) {
            // With no kept block, the previous listener stays and the view remains empty.
            view.setOnRichClickListener(BfUtils::handleInlineClickLegacy);
            view.appendBlocks(baseBeans);
        }
    }

    /**
     * Listener installed by setRichTextFromJson; its branches match handleInlineClick type for
     * type.
     */
    public static void handleInlineClickLegacy(Object item) {
        if (item instanceof ClickableTextSpan) {
            ClickableTextSpan span = ((ClickableTextSpan) item);
            String type = span.getType();
            if (TextUtils.equals(type, "topic")) {
                TopicDetailActivity.startByTopicId(Integer.parseInt(span.getInlineStyleEntity().getValue()));
            } else if (TextUtils.equals(type, "link")) {
                LinkRouter.openUrlWithoutTitle(LinkRouter.getTopActivity(), span.getInlineStyleEntity().getValue());
            } else if (TextUtils.equals(type, "at")) {
                Bundle bn = new Bundle();
                bn.putInt("personal_space_user", Integer.parseInt(span.getInlineStyleEntity().getValue()));
                LinkRouter.startActivity(bn, PersonalSpaceActivity.class);
            } else if (TextUtils.equals(type, "posts_auto_link_text")) {
                String url = span.getInlineStyleEntity().getValue();
                openDeepLink(url);
            } else if (TextUtils.equals(type, "text_image")) {
                String value = span.getInlineStyleEntity().getValue();
                Type listType = new TypeToken<List<ImageUrl>>() {
                }.getType();
                List<ImageUrl> urls = GsonUtils.fromJson(value, listType);
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (ImageUrl url : urls) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(url.getUrl()));
                }
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), 0, false, null, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            } else if (TextUtils.equals(type, "quote_image_index")) {
                String custom1 = span.getInlineStyleEntity().getSpanExtendJson();
                CommunityPosts post = GsonUtils.fromJson(custom1, CommunityPosts.class);
                List<String> images = post.getImages();
                if (images == null) {
                    images = new ArrayList<>();
                }

                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (String imagePath : images) {
                    selectList.add(LocalMedia.generateHttpAsLocalMedia(imagePath));
                }

                int imageIndex = Integer.parseInt(span.getInlineStyleEntity().getValue());

                Bundle bn = new Bundle();
                bn.putParcelable("posts_detail", post);
                ImageUtils.checkAndPreview(LinkRouter.getTopActivity(), imageIndex > 0 ? imageIndex - 1 : imageIndex, false, bn, selectList, new OnExternalPreviewEventListener() {
                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onPreviewDelete(int position) {

                    }
                });
            }
        }
    }

    /**
     * Like setRichTextFromJson, but the JSON comes from item, which must be non-null, and image
     * references use the single-character pattern. After the blocks are built, the last kept block
     * gets an out-site marker and an author span, and clicks go to handleOutSiteClick.
     */
    @SuppressLint("WrongConstant")
    public static void setPostsContent(RichTextView view, CommunityPosts item, boolean small) {
        String json = item.getContentJson();
        view.setText("");

        if (TextUtils.isEmpty(json) || TextUtils.equals(json, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            return;
        }

        Type token = new TypeToken<List<RichBlockBean>>() {
        }.getType();
        List<RichBlockBean> blocks = GsonUtils.fromJson(json, token);
        if (blocks == null) {
            blocks = new ArrayList<>();
        }

        List<RichBlockBean> baseBeans = new ArrayList<>();

        for (int index = 0; index < blocks.size(); index++) {
            RichBlockBean descBean = blocks.get(index);
            if (descBean == null) {
                continue;
            }

            String text = descBean.getText();
            if (TextUtils.isEmpty(text) || !TextUtils.equals(descBean.getType(), "normal")) {
                TextUtils.equals(descBean.getType(), "video_out_site");
                continue;
            }

            List<RichBlockBean.InlineStyleEntity> styles = descBean.getInlineStyleEntityList();
            if (styles == null) {
                styles = new ArrayList<>();
            }

            // 记录已有样式占用的区间
            SparseIntArray occupiedCache = new SparseIntArray();
            for (int i = 0; i < styles.size(); i++) {
                RichBlockBean.InlineStyleEntity item2 = styles.get(i);
                occupiedCache.put(item2.getOffset(), item2.getLength());
                if (item2.getInlineType().equals("topic") || item2.getInlineType().equals("at") || item2.getInlineType().equals("text_image") || item2.getInlineType().equals("posts_auto_link_text")) {
                    item2.setTextSize(small ? 13 : 14);
                    styles.set(i, item2);
                }
            }

            // The image list comes from item for every block, since all blocks belong to the same
            // post.
            List<String> images = item.getImages();
            if (images != null && images.size() > 0) {
                int imageCount = images.size();
                Pattern pattern = Pattern.compile("图([1-" + imageCount + "]|[一二三四五六七八九])");
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                    String ms = matcher.group();
                    String number = matcher.group(1);
                    int imageIndex2 = parseChineseNumber(number);
                    int offset = matcher.start();
                    int length = ms.length();
                    boolean occupied = false;
                    for (int i = 0; i < occupiedCache.size(); i++) {
                        int key = occupiedCache.keyAt(i);
                        int val = occupiedCache.get(key);
                        if (offset >= key && offset < key + val) {
                            occupied = true;
                            break;
                        } else {
                            int end = offset + length;
                            if ((end > key && end <= key + val) || (offset < key && offset + length > key + val)) {
                                occupied = true;
                                break;
                            }
                        }
                    }

                    if (occupied) {
                        continue;
                    }

                    if (imageIndex2 > 0 && imageIndex2 <= imageCount) {
                        RichBlockBean.InlineStyleEntity imageIndex = new RichBlockBean.InlineStyleEntity();
                        imageIndex.setOffset(matcher.start());
                        imageIndex.setLength(ms.length());
                        imageIndex.setInlineType("quote_image_index");
                        imageIndex.setText(ms);
                        imageIndex.setTextColor("#31BC63");
                        imageIndex.setTextSize(14);
                        imageIndex.setValue(String.valueOf(imageIndex2));
                        imageIndex.setSpanExtendJson(GsonUtils.toJson(item));
                        styles.add(imageIndex);
                    }
                }
            }


            descBean.setInlineStyleEntityList(styles);

            baseBeans.add(descBean);
        }

        if (baseBeans.size() > 0) {
            // 在最后一段文字末尾追加站外视频的标记和作者信息
            int lastPostIndex = baseBeans.size() - 1;
            RichBlockBean bean = baseBeans.get(lastPostIndex);
            String beanText = bean.getText();
            StringBuilder spanText = new StringBuilder(beanText);
            int startIndex = spanText.length();
            //处理样式
            List<RichBlockBean.InlineStyleEntity> bbStyles = bean.getInlineStyleEntityList();
            if (bbStyles == null) {
                bbStyles = new ArrayList<>();
            }
            // " [OUTSITE] "
            RichBlockBean.InlineStyleEntity outSiteType = new RichBlockBean.InlineStyleEntity();
            outSiteType.setOffset(startIndex);
            outSiteType.setLength(11);
            // The marker stores its own text as value and spanExtendJson; no branch of
            // handleOutSiteClick handles video_out_site_type.
            outSiteType.setInlineType("video_out_site_type");
            outSiteType.setValue(" [OUTSITE] ");
            outSiteType.setSpanExtendJson(" [OUTSITE] ");
            outSiteType.setText(" [OUTSITE] ");
            outSiteType.setTextSize(12);
            outSiteType.setTextColor("#31BC63");

            spanText.append(" [OUTSITE] ");
            bbStyles.add(outSiteType);

            RichBlockBean.InlineStyleEntity outSiteAuthor = new RichBlockBean.InlineStyleEntity();
            int authorStart = spanText.length();
            outSiteAuthor.setOffset(authorStart);
            String nameType = item.getOutSiteAuthor() + "-" + item.getOutSiteSource();
            outSiteAuthor.setLength(nameType.length());
            outSiteAuthor.setInlineType("video_out_site_author");
            // The author span's value is the out-site URL, which handleOutSiteClick opens; the
            // OutSiteVideo JSON built below goes into spanExtendJson.
            outSiteAuthor.setValue(item.getOutSiteUrl());
            // 填充 OutSiteVideo 类，作为需要传递的信息
            OutSiteVideo video = new OutSiteVideo();
            video.setAuthor(item.getOutSiteAuthor());
            video.setCover(item.getOutSiteCover());
            video.setSource(item.getOutSiteSource());
            video.setWebUrl(item.getOutSiteUrl());
            outSiteAuthor.setSpanExtendJson(GsonUtils.toJson(video));
            outSiteAuthor.setText(nameType);
            outSiteAuthor.setTextSize(14);
            outSiteAuthor.setTextColor("#31BC63");

            spanText.append(nameType);
            bbStyles.add(outSiteAuthor);

            bean.setText(spanText.toString());
            bean.setInlineStyleEntityList(bbStyles);
            // Only the last block is rewritten; the earlier blocks keep their text and entities.
            baseBeans.set(lastPostIndex, bean);
        }

        if (baseBeans.size() > 0) {
            view.setOnRichClickListener(BfUtils::handleOutSiteClick);

            view.appendBlocks(baseBeans);
        }
    }

    /**
     * Core names of the simulator games the user has installed, each once, in the order of the
     * install rows. A row whose core type is not among MyApp's loaded cores is skipped.
     */
    public static List<String> getInstalledCoreNames(long userId) {
        List<SimulatorInstallDao> rows = SQLite.select().from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId)).queryList();
        Map<String, AppJsonSimulator.SimulatorCoreBean> cores = MyApp.getInstance2().getSimulatorCores();
        LinkedHashSet<String> names = new LinkedHashSet<>();
        // LinkedHashSet keeps first-seen order and drops repeats, so rows whose core names are
        // "a", "b", "a" give ["a", "b"].
        for (SimulatorInstallDao row : rows) {
            AppJsonSimulator.SimulatorCoreBean core = cores.get(row.getCoreType());
            if (core != null && !TextUtils.isEmpty(core.getCoreName())) {
                names.add(core.getCoreName());
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * Drops the local install rows of the simulator game, for every user, so the game no longer
     * counts as installed on this device.
     */
    public static void deleteAppFavorite(int appId) {
        SQLite.delete().from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.APP_ID.eq(appId)).execute();
    }

    /**
     * The install row's game of the signed-in user (user id -100 when no "userInfo" is stored),
     * or null when the user has no install row for appId.
     */
    public static AppJsonSimulator getSimulatorForCurrentUser(int appId) {
        String userInfo = app.storage2.SpUtils.getInstance().getString("userInfo");
        User user = TextUtils.isEmpty(userInfo) ? null : GsonUtils.fromJson(userInfo, User.class);
        // A stored user whose id is 0 or less also maps to -100, the same key as no user.
        long userId = user != null && user.getUserId() > 0 ? user.getUserId() : -100;
        SimulatorInstallDao dao = SQLite.select().from(SimulatorInstallDao.class)
                .where(SimulatorInstallAdapter.USER_ID.eq(userId), SimulatorInstallAdapter.APP_ID.eq(appId)).querySingle();
        // The install row keeps the game as JSON text, which is parsed again on every call.
        return dao == null ? null : GsonUtils.fromJson(dao.getAppJsonStr(), AppJsonSimulator.class);
    }

    /**
     * UP share code as copied to the clipboard: "bfw#" + sharer's user id + "#" + share code, for
     * example "bfw#1024#a1b2c3". parseUpCode reads it back.
     */
    public static String buildSignedUpCode(String shareCode, int userId) {
        return "bfw#" + userId + "#" + shareCode;
    }

    /**
     * Splits a code made by buildSignedUpCode into (user id, share code); null when text is not
     * such a code.
     */
    public static Pair<String, String> parseUpCode(String text) {
        if (text == null || !text.startsWith("bfw#")) {
            return null;
        }
        // The prefix is tested before trimming, so leading blanks fail while trailing blanks are
        // trimmed. The limit of 3 keeps any later '#' in the share code: "bfw#1024#a#b" gives
        // ("1024", "a#b"), while "bfw##x" gives null.
        String[] parts = text.trim().split("#", 3);
        if (parts.length != 3 || TextUtils.isEmpty(parts[1]) || TextUtils.isEmpty(parts[2])) {
            return null;
        }
        return new Pair<>(parts[1], parts[2]);
    }

    /**
     * Briefly highlights view (a focused comment row): its background fades from grey to
     * transparent.
     */
    public static void flashBlank(View view) {
        // ofArgb interpolates the color channel by channel through setBackgroundColor, so after
        // the 1.5 s run the view is transparent, and any earlier non-color background drawable is
        // replaced.
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofArgb(view, "backgroundColor",
                ContextCompat.getColor(view.getContext(), R.color.grey_F5), Color.TRANSPARENT);
        animator.setDuration(1500L);
        animator.start();
    }

}
