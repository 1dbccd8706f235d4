/*
 * Picks the generated delegator for an annotated adapter by matching the adapter's exact canonical
 * class name against three known adapters. Each call returns a new delegator. An adapter of any
 * other class gets a RuntimeException.
 */
package com.hannesdorfmann.annotatedadapter;

import com.mitanor.market.components.adapter.DevListAdapterAdapterDelegator;
import com.mitanor.market.components.adapter.SearchHistoryAdapterAdapterDelegator;
import com.mitanor.market.components.adapter.UninstallAdapterAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerDelegators;

public class AutoSupportDelegators implements SupportRecyclerDelegators {

    @Override public SupportRecyclerAdapterDelegator getDelegator(SupportAnnotatedAdapter source) {
        // The canonical name is that of the runtime class, so a subclass of a listed adapter does
        // not match and falls through to the exception.
        String name = ((Object) source).getClass().getCanonicalName();
        SupportRecyclerAdapterDelegator delegator;
        if (name.equals("com.mitanor.market.components.adapter.DevListAdapter")) {
            delegator = new DevListAdapterAdapterDelegator();
        } else if (name.equals("com.mitanor.market.components.adapter.SearchHistoryAdapter")) {
            delegator = new SearchHistoryAdapterAdapterDelegator();
        } else if (name.equals("com.mitanor.market.components.adapter.UninstallAdapter")) {
            delegator = new UninstallAdapterAdapterDelegator();
        } else {
            // Reached for any adapter class not listed above; the message includes the adapter's
            // toString.
            throw new RuntimeException(
                    "Could not find adapter delegate for " + source);
        }
        return delegator;
    }
}
