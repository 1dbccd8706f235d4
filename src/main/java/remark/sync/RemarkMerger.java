/*
 * Merges pages of remarks from the server with remarks the user has submitted locally but the
 * server may not yet reflect. trackPending records each local submission by id, and merge walks
 * the server page. For each id it keeps either the server copy or the local copy, using
 * shouldReplace to decide, and it forgets the local entry once the server has caught up. On
 * refresh, local creations that the server did not return are put in front.
 */
package remark.sync;

import com.mitanor.market.repository.entry.Remark;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 服务端刷新数据与本地待发布评论的合并逻辑
 */
public class RemarkMerger {
    public final Map<Integer, PendingRemark> remarksById = new LinkedHashMap<>();

    public void trackPending(Remark remark, boolean editSubmit) {
        // Ids of zero or below cannot be matched against server rows, so they are not tracked.
        if (remark == null || remark.getId() <= 0) return;
        PendingRemark existed = remarksById.get(remark.getId());
        // The create flag is fixed at first tracking and the edit flag sticks once set: track(r,
        // false) then track(r, true) gives create=true, edit=true.
        boolean pendingCreate = existed == null ? !editSubmit : existed.isPendingCreate;
        boolean requiresEditSync = editSubmit || (existed != null && existed.requiresEditSync);
        remarksById.put(remark.getId(), new PendingRemark(remark, pendingCreate, requiresEditSync));
    }

    public void removeRemark(int remarkId) {
        remarksById.remove(remarkId);
    }

    //合并服务端页data与本地待发布的评论
    //参数 refresh 为 true 时把纯本地新增评论插到列表最前面
    public List<Remark> merge(List<Remark> serverData, boolean refresh) {
        List<Remark> out = new ArrayList<>();
        Set<Integer> serverIds = new HashSet<>();

        //第一关先按id合并服务端
        if (serverData != null) {
            for (Remark serverRemark : serverData) {
                if (serverRemark == null) {
                    continue;
                }
                int id = serverRemark.getId();
                serverIds.add(id);
                PendingRemark pendingRemark = remarksById.get(id);
                if (pendingRemark == null) {
                    out.add(serverRemark);
                    continue;
                }

                // 第二关 纯本地新增评论或服务端已与本地一致时改用服务端数据，否则保留本地副本
                if (!pendingRemark.requiresEditSync && pendingRemark.isPendingCreate || shouldReplace(serverRemark, pendingRemark.remark)) {
                    remarksById.remove(id);
                    out.add(serverRemark);
                } else {
                    out.add(pendingRemark.remark);
                }
            }
        }
        //第三关 refresh 时把服务端未返回的本地新增评论插到最前
        if (refresh) {
            List<Remark> localRemarks = new ArrayList<>();
            for (PendingRemark pendingRemark : remarksById.values()) {
                // The serverIds check skips edited entries that were kept above, which would
                // otherwise appear twice.
                if (pendingRemark.isPendingCreate && !serverIds.contains(pendingRemark.remark.getId())) {
                    // Inserting at 0 reverses the map's first-insertion order: after tracking A
                    // then B, the list starts B, A.
                    localRemarks.add(0, pendingRemark.remark);
                }
            }
            out.addAll(0, localRemarks);
        }
        return out;
    }

    //比较本地待发布内容与服务端内容，内容一致就把本地这一项移除
    public final boolean shouldReplace(Remark published, Remark pending) {
        //优先看编辑时间
        if (pending.getEditAt() > 0 && published.getEditAt() > 0) {
            // A strictly newer or older server edit time decides; equal times fall through to the
            // field comparison.
            if (published.getEditAt() > pending.getEditAt()) return true;
            if (published.getEditAt() < pending.getEditAt()) return false;
        }
        //兜底再看评论的字段 图片的内容
        return Objects.equals(published.getContent(), pending.getContent())
                && published.getScore() == pending.getScore()
                && published.getYouzhi() == pending.getYouzhi()
                && published.getAppTime() == pending.getAppTime()
                && Objects.equals(published.getImages(), pending.getImages());
    }

    /**
     * An immutable snapshot; trackPending replaces an entry rather than changing it.
     */
    public static class PendingRemark {
        public final Remark remark;
        public final boolean isPendingCreate;
        public final boolean requiresEditSync;

        public PendingRemark(Remark remark, boolean isPendingCreate, boolean requiresEditSync) {
            this.remark = remark;
            this.isPendingCreate = isPendingCreate;
            this.requiresEditSync = requiresEditSync;
        }
    }
}
