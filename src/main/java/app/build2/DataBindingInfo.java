/*
 * Empty class existing only to carry the data binding build-info annotation.
 */
package app.build2;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
