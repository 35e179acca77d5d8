package com.bytedance.bdtracker;

public final class EventFilter implements EventFilters.Filter {

    public final AppConfig config;

    public EventFilter(AppConfig config) {
        this.config = config;
    }

    @Override
    public boolean accept(Event self) {
        // Invalid events are rejected before the block list or owner check runs, so those later
        // checks only ever see events that passed validation.
        if (!EventFilters.EventValidator.isValid(self)) {
            return false;
        }

        if (self.isBlockedBy(config.blockList)) {
            return false;
        }

        // When the owner check is on, only events without an owner or with an enabled owner pass
        if (this.config.ownerCheckEnabled) {
            return self.getOwner() == null || self.getOwner().isOwnerEnabled();
        }

        return true;
    }
}
