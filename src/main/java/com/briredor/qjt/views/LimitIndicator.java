/*
 * Takes the smallest of a minimum, a default of 9999 and an optional maximum, and reports which of
 * the three it was as a resource id.
 */
package com.briredor.qjt.views;

public class LimitIndicator {
    private int minimum;

    private int defaultLimit = 9999;

    private int maximum = Integer.MAX_VALUE;

    public LimitIndicator(int minimum){
        this.minimum = minimum;
    }

    public LimitIndicator(int minimum, int maximum){
        this.minimum = minimum;

        // A maximum of zero or less keeps Integer.MAX_VALUE, which is above 9999 and so is never
        // chosen.
        if(maximum > 0){
            this.maximum =  maximum;
        }
    }

    public int getEffectiveLimit(){
        int result = defaultLimit;

        result = minimum < result ? minimum : result;
        result = maximum < result ? maximum : result;

        return result;
    }

    // String resource explaining which limit applies
    public int getIndicatorIcon(){
        int icon = 0;

        // The limit always equals one of the three values, so a branch always matches. On ties the
        // maximum wins, then the minimum; for example, (5, 0) reports the minimum.
        int limit = getEffectiveLimit();

        if(limit == maximum){
            icon = 2131165695;
        }else if(limit == minimum){
            icon = 2131165531;
        }else if(limit == defaultLimit){
            icon = 2131165529;
        }

        return icon;
    }
}
