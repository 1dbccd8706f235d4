package com.mitanor.market.domain.fsm;

import com.mitanor.market.data.dao.AppDao;
import com.mitanor.market.domain.json.AppDetailJson;
import com.mitanor.market.domain.json.AppJson;

import java.util.Locale;

/**
 * Older-generation app model (written from its callers): the list json, the detail once loaded,
 * the local download record and the state, whose subscribers SubscribeManage tells of changes.
 */
public class App {
    public AppJson json;
    public AppDetailJson detail;
    public final Machine fsm = new Machine();
    private AppDao dao;
    private final SubscribeManage subscribers = new SubscribeManage();

    public App(AppJson json) {
        this.json = json;
    }

    public AppDao getDao() {
        return dao;
    }

    public boolean isState(int id) {
        return fsm.getState().getId() == id;
    }

    public void addSubscribe(AppSubscribe subscribe) {
        subscribers.bindList(subscribe);
    }

    public void removeSubscribe(AppSubscribe subscribe) {
        subscribers.removeList(subscribe);
    }

    public String fileSize() {
        return String.format(Locale.US, "%.1fM", json.bytes / 1024f / 1024f);
    }

    public String downloadCount() {
        return json.totalDownNum != null ? json.totalDownNum : String.valueOf(json.downloadNum);
    }

    /**
     * The state whose id the callers compare (0 none, 2/3 downloading, 4 downloaded, 5 installed);
     * it starts, and returns on cancel or remove, at 0.
     */
    public static class Machine {
        private State state = new State(0);

        public State getState() {
            return state;
        }

        public void cancel() {
            state = new State(0);
        }

        public void remove() {
            state = new State(0);
        }

        public void preDown() {
            state = new State(1);
        }

        public void installDone() {
            state = new State(5);
        }
    }

    public static class State {
        private int id;

        public State(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
