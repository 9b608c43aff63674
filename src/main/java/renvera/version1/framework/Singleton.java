package renvera.version1.framework;

import android.app.Application;

/**
 *
 * Singleton class used to handle all the application wide variables
 * ( ex : the number of week downloaded)
 *
 */
public class Singleton extends Application {
    //the actual number of weeks downloaded
    //by default it's 4
    public static int weekDownloaded = 4;

}
