// Stand-in for WeChat Pay's unified order server: answers each POSTed order with its own fields plus a new prepay_id.
let n=0;require('http').createServer((q,s)=>{let b='';q.on('data',d=>b+=d).on('end',()=>s.end(b.replace('</xml>',`<prepay_id>wx${Date.now()}${++n}</prepay_id></xml>`)))}).listen(8090)
