/*
 * Lazily built singleton that holds one shared RecordCallback, set and read through plain
 * accessors with no synchronization.
 */
package unnamed;

public class AppConfig
{
	/**
	 * Reads the instance from Holder, so the object is created once, when Holder's static
	 * initializer first runs.
	 */
	private static final AppConfig INSTANCE = Holder.getInstance();

	private AppConfig()
	{
	}

	public static AppConfig getInstance()
	{
		return INSTANCE;
	}

    public RecordCallback buildConfig;

    public void setBuildConfig(RecordCallback weatherAppBuildConfig)
    {
        this.buildConfig = weatherAppBuildConfig;
    }

    public RecordCallback getBuildConfig()
    {
        return buildConfig;
    }
    public static class Holder
	{
		private static final AppConfig INSTANCE = new AppConfig();

		private Holder()
		{
		}

		public static AppConfig getInstance()
		{
			return INSTANCE;
		}
	}

}
