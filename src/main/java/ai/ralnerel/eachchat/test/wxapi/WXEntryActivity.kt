/*
 * Places the shared WXEntryActivity under the test package and adds no behavior.
 */
package ai.ralnerel.eachchat.test.wxapi

class WXEntryActivity : ai.ralnerel.eachchat.wxapi.WXEntryActivity()
