/*
 * Computes per-package foreground time over a time range from the system usage-event log.
 * getUseTimeStats queries foreground and background move events along with aggregated stats.
 * buildSessions splits the events into runs of consecutive events from one package,
 * removeUnpairedEvents trims each run to foreground/background pairs, and the summed pair
 * durations become sessions in the shared sessions list. getForegroundTimeFor totals those
 * sessions per package. init must run first because usageStatsManager is assigned only there.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.core.util.Pair;

import com.mitanor.market.repository.entry.UseTimeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UseTimeDataManager {
    public static final String TAG = "UseTimeDataManager";
    /**
     * Cleared when buildSessions starts at index 0 and then refilled with one entry per package
     * run. getForegroundTimeFor reads it afterwards.
     */
    public final ArrayList<AppUsageSession> sessions = new ArrayList<>();
    public UsageStatsManager usageStatsManager;
    public UseTimeDataManager delegate;
    public Context context;

    public UseTimeDataManager() {
    }

    public static UseTimeDataManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final ArrayList<UsageEvents.Event> queryUsageEvents(long beginTime, long endTime) {
        ArrayList<UsageEvents.Event> uWithEList = new ArrayList<>();
        UsageEvents events = usageStatsManager.queryEvents(beginTime, endTime);
        while (events.hasNextEvent()) {
            // A fresh Event is made on each pass because getNextEvent fills the passed object in
            // place. Reusing one object would make every list entry the same instance.
            UsageEvents.Event event = new UsageEvents.Event();
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND || (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND)) {
                uWithEList.add(event);
            }
        }
        return uWithEList;
    }

    public final long getForegroundTimeFor(String pn) {
        long foregroundTime = 0;

        for (int i = 0; i < sessions.size(); i++) {
            // Adds up every session with this package name, because one package can produce
            // several separate runs when other apps' events fall between them.
            if (sessions.get(i).getPackageName().equals(pn))
                foregroundTime += sessions.get(i).getUseTimeMs();
        }

        return foregroundTime;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void removeUnpairedEvents(ArrayList<UsageEvents.Event> eventList) {
        boolean isRemove = false;

        // Removes the first event that does not form a foreground/background pair, then repeats
        for (int i = 0; i < eventList.size() - 1; i++) {
            //case : The current item and the next item belong to the same class, and the current event must be MOVE_TO_FOREGROUND
            if (eventList.get(i).getClassName().equals(eventList.get(i + 1).getClassName())) {
                // The pair check compares class names, not package names. For [A:FG, A:BG, A:BG,
                // B:FG], the pair at 0/1 is skipped and index 2 differs from index 3, so index 2
                // is removed and the scan restarts. The last element is never the left side of a
                // comparison, so a trailing lone event is not removed here.
                if (eventList.get(i).getEventType() != UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    eventList.remove(i);
                } else if (eventList.get(i + 1).getEventType() != UsageEvents.Event.MOVE_TO_BACKGROUND) {
                    eventList.remove(i);
                } else {
                    // skip the complete pair
                    i++;
                    continue;
                }
            } else {
                eventList.remove(i);
            }
            // Only one event is removed per pass. The recursive call rescans from index 0 because
            // indexes shift after a remove, so the recursion depth grows with the number of
            // removals.
            isRemove = true;
            break;
        }

        if (isRemove) {
            removeUnpairedEvents(eventList);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void buildSessions(int i, ArrayList<UsageEvents.Event> eventListChecked) {
        // Index 0 marks the start of a new build, so sessions from an earlier call are dropped.
        if (i == 0) {
            sessions.clear();
        }

        String pn = null;
        int boundary = 0;
        ArrayList<UsageEvents.Event> oneTimeDetailEventList = new ArrayList<>();
        // Collects the consecutive events that share event i's package. boundary becomes the index
        // of the first event of the next package, or the last index when the run reaches the end
        // of the list. For [A, A, B, B], the first call takes indexes 0–1 with boundary 2, and the
        // second call takes 2–3 with boundary 3.
        for (int j = i; j < eventListChecked.size(); j++) {
            if (j == i) {
                pn = eventListChecked.get(j).getPackageName();
                oneTimeDetailEventList.add(eventListChecked.get(j));
            } else {
                if (pn != null) {
                    if (pn.equals(eventListChecked.get(j).getPackageName())) {
                        oneTimeDetailEventList.add(eventListChecked.get(j));
                        if (j == eventListChecked.size() - 1) {
                            boundary = j;
                        }
                    } else {
                        boundary = j;
                        break;
                    }
                }
            }
        }

        // Drop unpaired events of this package run before summing up the foreground time
        removeUnpairedEvents(oneTimeDetailEventList);
        long useTime = 0;
        // Reads the cleaned run in steps of two and adds the background timestamp minus the
        // foreground timestamp for each pair at j-1 and j. For example, FG at 1000 and BG at 4000
        // adds 3000 ms. The j < size bound leaves out an odd trailing event.
        for (int j = 1; j < oneTimeDetailEventList.size(); j += 2) {
            if (oneTimeDetailEventList.get(j).getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                if (oneTimeDetailEventList.get(j - 1).getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    useTime += oneTimeDetailEventList.get(j).getTimeStamp() - oneTimeDetailEventList.get(j - 1).getTimeStamp();
                }
            }
        }

        // pn is the package of event i. The session keeps the cleaned event list, which the start
        // and end formatters read.
        AppUsageSession session = new AppUsageSession(pn, useTime, oneTimeDetailEventList);
        sessions.add(session);

        if (boundary < eventListChecked.size() - 1) {
            // Recursion stops once boundary reaches the last index.
            buildSessions(boundary, eventListChecked);
        }
    }

    @SuppressLint("WrongConstant")
    public UseTimeDataManager init(Context context) {
        this.context = context;
        // This is the only place usageStatsManager is assigned, and both query methods depend on
        // it.
        usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return this;
    }

    public Pair<List<UseTimeInfo>, Map<String, Long>> getUseTimeStats(long beginTime, long endTime) {
        ArrayList<UsageEvents.Event> uWithEList = queryUsageEvents(beginTime, endTime);
        ArrayList<UsageStats> uWithAList = queryForegroundStats(beginTime, endTime);

        // If either query returns nothing, the method returns empty results without building
        // sessions.
        if (uWithEList.size() == 0 || uWithAList.size() == 0) {
            return new Pair<>(new ArrayList<>(), new HashMap<>());
        } else {
            ArrayList<UsageEvents.Event> tmpUWithEList = new ArrayList<>();
            for (int i = 0; i < uWithEList.size(); i++) {
                if ((uWithEList.get(i).getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) || (uWithEList.get(i).getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND)) {
                    tmpUWithEList.add(uWithEList.get(i));
                }
            }
            uWithEList = tmpUWithEList;

            // Starting at index 0 clears and rebuilds the shared sessions list before it is read
            // below.
            buildSessions(0, uWithEList);

            List<UseTimeInfo> allEntries = new ArrayList<>();
            Map<String, Long> foregroundTimes = new HashMap<>();

            // Only packages in the aggregated stats can appear in the result, but their time comes
            // from the event sessions, not from the aggregated total. Packages with no session
            // time are dropped.
            for (int i = 0; i < uWithAList.size(); i++) {
                long foregroundTime = getForegroundTimeFor(uWithAList.get(i).getPackageName());
                String pn = uWithAList.get(i).getPackageName();
                if (foregroundTime > 0) {
                    foregroundTimes.put(pn, foregroundTime);
                    UseTimeInfo entry = new UseTimeInfo(0, foregroundTime, pn);
                    allEntries.add(entry);
                }
            }
            return new Pair<>(allEntries, foregroundTimes);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final ArrayList<UsageStats> queryForegroundStats(long beginTime, long endTime) {
        ArrayList<UsageStats> uWithAList = new ArrayList<>();
        // The aggregated query returns one UsageStats per package, keyed by package name. Packages
        // with zero foreground time are skipped.
        Map<String, UsageStats> tmpUWithAList = usageStatsManager.queryAndAggregateUsageStats(beginTime, endTime);
        for (Map.Entry<String, UsageStats> item : tmpUWithAList.entrySet()) {
            UsageStats entry = item.getValue();

            if (entry.getTotalTimeInForeground() > 0) {
                uWithAList.add(entry);
            }
        }
        return uWithAList;
    }

    public static class AppUsageSession {
        public String packageName;
        public long useTimeMs;
        public ArrayList<UsageEvents.Event> eventList;

        public AppUsageSession(String pn, long ut, ArrayList<UsageEvents.Event> oneTimeDetailList) {
            packageName = pn;
            useTimeMs = ut;
            eventList = oneTimeDetailList;
        }

        public ArrayList<UsageEvents.Event> getEvents() {
            return eventList;
        }

        public void setEvents(ArrayList<UsageEvents.Event> oneTimeDetailEventList) {
            eventList = oneTimeDetailEventList;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String pn) {
            packageName = pn;
        }

        public long getUseTimeMs() {
            return useTimeMs;
        }

        public void setUseTimeMs(long ut) {
            useTimeMs = ut;
        }

        /**
         * Returns the first event's time, or null when the session has no events.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public String getFormattedStartTime() {
            String timeString = null;
            if (eventList.size() > 0) {
                timeString = formatTimestamp(eventList.get(0).getTimeStamp());
            }
            return timeString;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public String getFormattedEndTime() {
            String timeString = null;
            if (eventList.size() > 0) {
                timeString = formatTimestamp(eventList.get(eventList.size() - 1).getTimeStamp());
            }
            return timeString;
        }

        public final String formatTimestamp(long timeInMillis) {
            // Formats using the default locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return formatter.format(new Date(timeInMillis));
        }
    }

    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static final UseTimeDataManager INSTANCE = new UseTimeDataManager();

        public static UseTimeDataManager getInstance() {
            return INSTANCE;
        }
    }
}
