package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

/**
 * Takes no arguments, so every call asks for the same config.
 */
public interface ConfigApi {
    u2099.u18d8.u1c4f<Bean<Config>> fetchConfig();
}
