package cc.prinoza.starcrowd.retrofit

// 定义一个数据类来表示帖子
data class Post(
    var userId: Int,
    var id: Int,
    var title: String,
    var body: String
)
