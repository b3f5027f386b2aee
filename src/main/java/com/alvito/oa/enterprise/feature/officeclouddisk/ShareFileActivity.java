/*
 * Class with no fields or methods; it holds no state or behavior.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

public class ShareFileActivity {
}
