/*
 * Carries one SimulatorResourceImportTask reference, fixed at construction, as an event object.
 */
package com.mitanor.market.service;

public class SimulatorResourceImportEvent {
    private final SimulatorResourceImportTask task;

    public SimulatorResourceImportEvent(SimulatorResourceImportTask task) {
        this.task = task;
    }

    public SimulatorResourceImportTask getTask() {
        return task;
    }
}
