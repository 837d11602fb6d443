// Stand-in for the mylhyl Acp permission library's AcpListener: the outcome of one request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
