/*
 * Mutable pair of an int id and a value of any type. The id-only constructor leaves the value
 * null, and the no-argument one leaves the id at 0.
 */
package unnamed;

public class IdValueHolder<T>
{
	public int id;
	
	public T value;
	
	public IdValueHolder()
	{
	}
	
	public IdValueHolder(int id)
	{
		this(id, null);
	}
	
	public IdValueHolder(int id, T value)
	{
		super();
		this.id = id;
		this.value = value;
	}

	public void setValue(T value)
	{
		this.value = value;
	}

	public int getId()
	{
		return id;
	}

	public T getValue()
	{
		return value;
	}

	public void setId(int id)
	{
		this.id = id;
	}
}
