/*
 * Names the three store pages StoreBaseFragment can request and show.
 */
package com.dralatro.rbmanager.modeule.appstore.fragment;

enum StorePage {
    recommend,apps,study
}
