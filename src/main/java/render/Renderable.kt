package render

// Something that draws itself.
interface Renderable
