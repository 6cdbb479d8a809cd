/*
 * An empty marker interface; types that implement it are tagged but gain no members.
 */
package com.evbelor.familyprint.release.app

interface INeedAdaptScreen
