package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

public class LogoutResp implements Serializable {
}
