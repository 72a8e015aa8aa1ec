// Stand-in for the Baidu Location SDK's BDLocationListener (real name), usable wherever e_2 is expected.
package com.baidu.location;

public interface BDLocationListener extends e_2 {
}
