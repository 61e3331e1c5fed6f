package com.ui.text;

import com.robinhood.ticker.TickerUtils;

public final class TickerCharacters {

    public static String numberList() {
        return TickerUtils.provideNumberList();
    }
}
